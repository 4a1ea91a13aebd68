// Stand-in for the com.kk 2D engine: which camera side follows the view's shape.
package com.kk.engine.options;

public enum PixelPerfectMode {
	CHANGE_WIDTH, CHANGE_HEIGHT
}
