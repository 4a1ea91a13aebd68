// Stand-in for the com.kk 2D engine: the camera's fixed width, its height that follows the view's
// shape, and the orientation.
package com.kk.engine.options;

import android.app.Activity;

public class PixelPerfectEngineOptions {
	private float mDesiredSize;
	private ScreenOrientation mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;

	public PixelPerfectEngineOptions(Activity pActivity, Class<?> pCameraClass) {
	}

	public void setDesiredSize(float pDesiredSize) {
		mDesiredSize = pDesiredSize;
	}

	public void setPixelPerfectMode(PixelPerfectMode pPixelPerfectMode) {
	}

	public void setScreenOrientation(ScreenOrientation pScreenOrientation) {
		mScreenOrientation = pScreenOrientation;
	}

	public ScreenOrientation getScreenOrientation() {
		return mScreenOrientation;
	}

	/** Camera width and height for a view of the given size (CHANGE_HEIGHT). */
	public float[] getCameraSize(int pViewWidth, int pViewHeight) {
		return new float[] { mDesiredSize, mDesiredSize * pViewHeight / pViewWidth };
	}
}
