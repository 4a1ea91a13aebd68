/*
 * Runs one tappable guide ball and the four bullets that fly out of it. Each touch release steps
 * the ball's tile from SSIZE to MSIZE, LSIZE and then XLSIZE, playing a grow sound and replacing
 * the guide tip with tip 1, 2 or 3. A release at XLSIZE calls show(), which bursts the ball, sets
 * all four bullets running and reveals the shared enter button with tip 4. Every frame,
 * onManagedUpdate moves each visible bullet in a straight line. The owning GuideShape supplies the
 * scene, the tip group and the enter button.
 */
package com.rallavia.bubble.guide;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.sprite.AnimationData;
import com.kk.input.touch.TouchEvent;
import com.rallavia.bubble.game.entity.BallSprite;
import com.rallavia.bubble.res.AudioRes;
import com.rallavia.bubble.util.IConstant;

import java.util.ArrayList;
import java.util.List;

public class GuideBallGroup extends EntityGroup implements IConstant{
	private BallSprite mBallSprite;
	private GuideBulletSprite mGuideBulletSprite;
	private List<GuideBulletSprite> mGuideBulletSpriteList = new ArrayList<GuideBulletSprite>();
	private int mBulletDirection;
	private float mSpeed = 650;
	private GuideShape mGuideShape;
	/**
	 * Both guide balls are built with kinds {0}; kinds and pIsNewFish go straight to BallSprite.
	 */
	public GuideBallGroup(GuideShape pGuideShape,int pX,int pY,int[] kinds,boolean pIsNewFish){
		super(pX,pY,0,0, pGuideShape.getScene());
		mGuideShape = pGuideShape;
		setIgnoreTouch(false);
		mBallSprite = new BallSprite(0, 0, "bubble",getVertexBufferObjectManager(), mGuideShape.getScene(),kinds,pIsNewFish);
		attachChild(mBallSprite);
		
		// All four bullets start at the same point, offset from the ball's half width and half
		// height.
		float ball_x = mBallSprite.getWidthHalf()-5;
		float ball_y = mBallSprite.getHeightHalf()-37;
		// The loop index doubles as the direction, so the bullets are UP, DOWN, LEFT and RIGHT in
		// that order.
		for (int idx = 0; idx < 4; idx ++) {
			mGuideBulletSprite = new GuideBulletSprite(ball_x, ball_y, "pp6", getVertexBufferObjectManager(),idx, mGuideShape);
			attachChild(mGuideBulletSprite);
			// After the loop, mGuideBulletSprite holds only the last bullet (RIGHT), and the list
			// holds all four.
			mGuideBulletSpriteList.add(mGuideBulletSprite);
		}
		
		setWrapSize();
	}
	
	public void show(){
		AudioRes.playSound("mfx/bomb4.mp3");
		long[] duration = AnimationData.fillFrameDurations(30, 14);
		// Plays frames from index 3 to the last tile once, without looping, with the ball itself
		// as the listener.
		mBallSprite.animate(duration,3,mBallSprite.getTileCount()-1,false,mBallSprite);
		for (GuideBulletSprite f : getmGuideBulletSpriteList()) {
			f.setRun(true);
		}
		// The enter button is shared by the whole dialog, so bursting any single ball makes it
		// visible.
		mGuideShape.getEnterButtonSprite().setVisible(true);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only a release changes the ball; down and move events still return true, so the touch
		// stays consumed.
		if (pSceneTouchEvent.isActionUp()) {
			if (mBallSprite.hasParent()) {
				int status = mBallSprite.getCurrentTileIndex();
				if (status == BallSprite.XLSIZE) {
					show();
					// Each branch cancels before it calls showTip, because showTip does nothing
					// while a tip is already showing.
					mGuideShape.getmGuideTipGroup().cancel();
					mGuideShape.getmGuideTipGroup().showTip(4);
				}else if(status == BallSprite.SSIZE){
					AudioRes.playSound("mfx/grow.ogg");
					changeBallStatus(BallSprite.MSIZE);
					mGuideShape.getmGuideTipGroup().cancel();
					mGuideShape.getmGuideTipGroup().showTip(1);
				}else if(status == BallSprite.MSIZE){
					AudioRes.playSound("mfx/grow2.ogg");
					changeBallStatus(BallSprite.LSIZE);
					mGuideShape.getmGuideTipGroup().cancel();
					mGuideShape.getmGuideTipGroup().showTip(2);
				}else if(status == BallSprite.LSIZE){
					AudioRes.playSound("mfx/grow3.ogg");
					changeBallStatus(BallSprite.XLSIZE);
					mGuideShape.getmGuideTipGroup().cancel();
					mGuideShape.getmGuideTipGroup().showTip(3);
				}
				return true;
			}
			// A release on a detached ball returns false and does not consume the touch.
			return false;
		}
		return true;
	}
	
	public void changeBallStatus(int status){
		mBallSprite.setCurrentTileIndex(status);
		mBallSprite.showTouchAnimat();
	}

	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Bullets stay invisible until setRun, so they only start moving after show(). At 650
		// units per second, a 1/60 s frame moves a bullet about 10.8 units.
		for (GuideBulletSprite g : mGuideBulletSpriteList) {
			if (g.isVisible()) {
				mBulletDirection = g.getmDirection();
				switch (mBulletDirection) {
				case GuideBulletSprite.UP:
					g.setY(g.getY() - mSpeed * pSecondsElapsed);
					break;
				case GuideBulletSprite.DOWN:
					g.setY(g.getY() + mSpeed * pSecondsElapsed);
					break;
				case GuideBulletSprite.LEFT:
					g.setX(g.getX() - mSpeed * pSecondsElapsed);
					break;
					
				case GuideBulletSprite.RIGHT:
					g.setX(g.getX() + mSpeed * pSecondsElapsed);
					break;
				}
			}
		}
	}

	public BallSprite getmBallSprite() {
		return mBallSprite;
	}

	public void setmBallSprite(BallSprite mBallSprite) {
		this.mBallSprite = mBallSprite;
	}

	public GuideBulletSprite getmGuideBulletSprite() {
		return mGuideBulletSprite;
	}

	public void setmGuideBulletSprite(GuideBulletSprite mGuideBulletSprite) {
		this.mGuideBulletSprite = mGuideBulletSprite;
	}

	public List<GuideBulletSprite> getmGuideBulletSpriteList() {
		return mGuideBulletSpriteList;
	}

	public void setmGuideBulletSpriteList(List<GuideBulletSprite> mGuideBulletSpriteList) {
		this.mGuideBulletSpriteList = mGuideBulletSpriteList;
	}
}
