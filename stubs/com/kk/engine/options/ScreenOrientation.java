// Stand-in for the com.kk 2D engine: the screen orientation the game asks for.
package com.kk.engine.options;

import android.content.pm.ActivityInfo;

public enum ScreenOrientation {
	PORTRAIT_FIXED(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	private final int mActivityOrientation;

	ScreenOrientation(int pActivityOrientation) {
		mActivityOrientation = pActivityOrientation;
	}

	public int getActivityOrientation() {
		return mActivityOrientation;
	}
}
