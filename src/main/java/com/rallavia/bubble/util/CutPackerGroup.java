package com.rallavia.bubble.util;

import android.graphics.Canvas;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;

/**
 * A group that shows only one horizontal span of its children, as the step bar does.
 */
public class CutPackerGroup extends EntityGroup {
	private float mCutX = 0;
	private float mCutWidth = Float.MAX_VALUE;

	public CutPackerGroup(float pX, float pY, float pWidth, float pHeight, Scene pScene) {
		super(pX, pY, pWidth, pHeight, pScene);
	}

	/**
	 * Shows the children from pX to pX + pWidth, in the group's own coordinates.
	 */
	public void setCutPosition(float pX, float pWidth) {
		mCutX = pX;
		mCutWidth = pWidth;
	}

	@Override
	protected void onManagedDraw(Canvas pCanvas, float pAlpha) {
		pCanvas.clipRect(mCutX, 0, mCutX + mCutWidth, getHeight());
		super.onManagedDraw(pCanvas, pAlpha);
	}
}
