// Stand-in for the com.kk 2D engine: names the camera kind; the view is drawn at the camera's
// size, with no zoom.
package com.kk.engine.camera;

public class ZoomCamera {
}
