// Stand-in for the com.kk 2D engine: a sprite showing one tile of a region, that can play its
// tiles as an animation on game time.
package com.kk.entity.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.kk.entity.Entity;
import com.kk.opengl.texture.region.ITextureRegion;
import com.kk.opengl.texture.region.ITiledTextureRegion;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.res.RegionRes;

public class AnimatedSprite extends Entity {
	private ITextureRegion mTextureRegion;
	private int mCurrentTileIndex;
	private boolean mFlippedHorizontal;

	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mFrame;
	private int mRemainingLoopCount; // below 0: endless
	private int mInitialLoopCount;
	private float mFrameSecondsElapsed;
	private boolean mAnimationRunning;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, RegionRes.getRegion(pTextureRegionName), pVertexBufferObjectManager);
	}

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
		mTextureRegion = RegionRes.getRegion(pTextureRegionName);
	}

	public AnimatedSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
		mTextureRegion = pTextureRegion;
	}

	protected void setTextureRegion(ITextureRegion pTextureRegion) {
		mTextureRegion = pTextureRegion;
	}

	public int getTileCount() {
		return mTextureRegion instanceof ITiledTextureRegion ? ((ITiledTextureRegion) mTextureRegion).getTileCount() : 1;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= getTileCount()) {
			throw new IndexOutOfBoundsException("tile " + pTileIndex + " of " + getTileCount());
		}
		mCurrentTileIndex = pTileIndex;
	}

	public void setFlippedHorizontal(boolean pFlippedHorizontal) {
		mFlippedHorizontal = pFlippedHorizontal;
	}

	public void animate(long pFrameDuration) {
		animate(pFrameDuration, -1);
	}

	/** Plays every tile pLoopCount times (endless below 0). */
	public void animate(long pFrameDuration, int pLoopCount) {
		int count = getTileCount();
		start(AnimationData.fillFrameDurations(pFrameDuration, count), 0, pLoopCount, null);
	}

	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop,
			IAnimationListener pAnimationListener) {
		if (pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
			throw new IllegalArgumentException("one duration per tile from " + pFirstTileIndex + " to " + pLastTileIndex);
		}
		start(pFrameDurations, pFirstTileIndex, pLoop ? -1 : 1, pAnimationListener);
	}

	private void start(long[] pFrameDurations, int pFirstTileIndex, int pLoopCount, IAnimationListener pListener) {
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mInitialLoopCount = pLoopCount;
		mRemainingLoopCount = pLoopCount;
		mAnimationListener = pListener;
		mFrame = 0;
		mFrameSecondsElapsed = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(pFirstTileIndex);
		if (pListener != null) {
			pListener.onAnimationStarted(this, pLoopCount);
		}
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		mFrameSecondsElapsed += pSecondsElapsed;
		while (mAnimationRunning && mFrameSecondsElapsed * 1000 >= mFrameDurations[mFrame]) {
			mFrameSecondsElapsed -= mFrameDurations[mFrame] / 1000f;
			int oldTileIndex = mCurrentTileIndex;
			mFrame++;
			if (mFrame == mFrameDurations.length) {
				mFrame = 0;
				if (mRemainingLoopCount > 0 && --mRemainingLoopCount == 0) {
					mAnimationRunning = false;
					if (mAnimationListener != null) {
						mAnimationListener.onAnimationFinished(this);
					}
					return;
				}
				if (mAnimationListener != null) {
					mAnimationListener.onAnimationLoopFinished(this, mRemainingLoopCount, mInitialLoopCount);
				}
			}
			setCurrentTileIndex(mFirstTileIndex + mFrame);
			if (mAnimationListener != null) {
				mAnimationListener.onAnimationFrameChanged(this, oldTileIndex, mCurrentTileIndex);
			}
		}
	}

	@Override
	protected void onManagedDraw(Canvas pCanvas, float pAlpha) {
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAlpha(Math.round(255 * Math.max(0, Math.min(1, pAlpha))));
		if (mFlippedHorizontal) {
			pCanvas.scale(-1, 1, mWidth / 2, 0);
		}
		mTextureRegion.drawTile(pCanvas, mCurrentTileIndex, mWidth, mHeight, paint);
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
