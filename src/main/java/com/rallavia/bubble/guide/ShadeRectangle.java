/*
 * Draws a semi-transparent black rectangle that takes every touch on its area. On a release it
 * runs the callback if one has been set. It always returns true, so touches never reach the
 * entities below.
 */
package com.rallavia.bubble.guide;

import com.kk.entity.primitive.Rectangle;
import com.kk.input.touch.TouchEvent;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class ShadeRectangle extends Rectangle {
	private GuideShape.OnGuideButtonClickCallback onGuideButtonClickCallback;
	
	public void setOnNoviceButtonClickCallback(GuideShape.OnGuideButtonClickCallback pOnGuideButtonClickCallback) {
		this.onGuideButtonClickCallback = pOnGuideButtonClickCallback;
	}

	/**
	 * Builds a zero-sized rectangle at the origin, which covers no touch area until it is resized.
	 */
	public ShadeRectangle(VertexBufferObjectManager pVertexBufferObjectManager) {
		this(0.0f, 0.0f, 0.0f, 0.0f, pVertexBufferObjectManager);
	}

	public ShadeRectangle(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight,pVertexBufferObjectManager);
		this.setIgnoreTouch(false);//设置接收Touch事件
		this.setColor(0, 0, 0, .5f);//设置背景颜色为半透明黑色
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionUp() && onGuideButtonClickCallback != null){
			onGuideButtonClickCallback.onGuideButtonClick();
		}
		return true;//表示我们在onAreaTouched方法中处理了Touch事件
	}
	
}
