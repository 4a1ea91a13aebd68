// Stand-in for the com.kk 2D engine: a sprite that takes touches, shows its state (a region each,
// or tile 0, 1, 2 of one region) and reports a click when a touch is let go on it.
package com.kk.entity.sprite;

import com.kk.input.touch.TouchEvent;
import com.kk.opengl.texture.region.ITextureRegion;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.res.RegionRes;

public class ButtonSprite extends AnimatedSprite {
	private final ITextureRegion[] mStateRegions;
	private State mState = State.NORMAL;
	private OnClickListener mOnClickListener;

	public ButtonSprite(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegionName, pVertexBufferObjectManager, null);
	}

	public ButtonSprite(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		this(pX, pY, RegionRes.getRegion(pTextureRegionName), null, null, pVertexBufferObjectManager,
				pOnClickListener);
	}

	/** A missing pressed or disabled region leaves that state to the normal region's tiles. */
	public ButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion,
			ITextureRegion pPressedTextureRegion, ITextureRegion pDisabledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		super(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager);
		mStateRegions = new ITextureRegion[] { pNormalTextureRegion, pPressedTextureRegion, pDisabledTextureRegion };
		mOnClickListener = pOnClickListener;
		setIgnoreTouch(false);
	}

	public void setOnClickListener(OnClickListener pOnClickListener) {
		mOnClickListener = pOnClickListener;
	}

	public State getState() {
		return mState;
	}

	public void setState(State pState) {
		mState = pState;
		ITextureRegion region = mStateRegions[pState.ordinal()];
		setTextureRegion(region != null ? region : mStateRegions[0]);
		if (region == null && pState.ordinal() < getTileCount()) {
			setCurrentTileIndex(pState.ordinal());
		} else if (region == null) {
			setCurrentTileIndex(0);
		}
	}

	protected void changeState(State pState) {
		setState(pState);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (mState == State.DISABLED) {
			return true;
		}
		if (pSceneTouchEvent.isActionDown()) {
			changeState(State.PRESSED);
		} else if (pSceneTouchEvent.isActionUp()) {
			changeState(State.NORMAL);
			if (mOnClickListener != null) {
				mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}
		return true;
	}

	public enum State {
		NORMAL, PRESSED, DISABLED
	}

	public interface OnClickListener {
		void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}
}
