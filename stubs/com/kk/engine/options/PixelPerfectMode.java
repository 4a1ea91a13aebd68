// Stand-in for the com.kk 2D engine: the camera's height follows the view's shape.
package com.kk.engine.options;

public enum PixelPerfectMode {
	CHANGE_HEIGHT
}
