/*
 * Moves a bullet in one fixed direction. It is rotated to face that direction and stays hidden
 * until setRun. While it runs, each frame checks the guide's ball groups from last to first. On
 * the first collision with an attached ball that is not animating, the bullet detaches itself and
 * grows that ball by one size. A ball already at XLSIZE bursts instead and leaves the list, so one
 * burst can set off others.
 */
package com.rallavia.bubble.guide;

import com.kk.entity.sprite.AnimatedSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.bubble.game.entity.BallSprite;

public class GuideBulletSprite extends AnimatedSprite {
	public static final int UP = 0;
	public static final int DOWN = 1;
	public static final int LEFT = 2;
	public static final int RIGHT = 3;
	private boolean isPenetrate = false;
	
	private GuideShape mGuideShape;
	private int mDirection;
	private boolean run;

	public GuideBulletSprite(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager,int pDirection,GuideShape pGuideShape) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
		mGuideShape = pGuideShape;
		mDirection = pDirection;
		// Rotation in degrees turns the sprite to match the direction: 0 up, 180 down, -90 left,
		// 90 right.
		switch (mDirection) {
		case UP:
			setRotation(0);
			break;
		case DOWN:
			setRotation(180);
			break;
		case LEFT:
			setRotation(-90);
			break;
		case RIGHT:
			setRotation(90);
			break;
		}
		setVisible(false);
	}

	public boolean isRun() {
		return run;
	}

	/**
	 * Turning the bullet on also makes it visible, which is what lets GuideBallGroup start moving
	 * it.
	 */
	public void setRun(boolean run) {
		this.run = run;
		setVisible(true);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (run) {
			int num = mGuideShape.getmGuideBallGroups().size();
			for (int idx = num -1; idx >= 0; --idx) {
				GuideBallGroup g = mGuideShape.getmGuideBallGroups().get(idx);
				BallSprite ball = g.getmBallSprite();
				int status = ball.getCurrentTileIndex();
				if (ball.hasParent()) {
					// Skipping a ball while it animates stops a ball that is mid-burst from
					// absorbing bullets.
					if (ball.collidesWith(this)&&!ball.isAnimationRunning()) { // 砰~，两人相遇！
						this.detachSelf();
						mGuideShape.getmGuideBallGroups().remove(this);
						if (status == BallSprite.XLSIZE) {
							mGuideShape.getmGuideBallGroups().get(idx).show();
							mGuideShape.getmGuideBallGroups().remove(idx);
							// Each break ends the scan, so one bullet affects at most one ball per
							// frame.
							break;
						}else if (status == BallSprite.SSIZE) {
							changeStatus(ball, BallSprite.MSIZE);
							break;
						}else if (status == BallSprite.MSIZE) {
							changeStatus(ball, BallSprite.LSIZE);
							break;
						}else if (status == BallSprite.LSIZE) {
							changeStatus(ball, BallSprite.XLSIZE);
							break;
						}
					}
				}
			}
		}
	}

	private void changeStatus(BallSprite pBallSprite,int status){
		// The touch animation starts before the tile changes, the reverse of the order in
		// GuideBallGroup.changeBallStatus.
		pBallSprite.showTouchAnimat();
		pBallSprite.setCurrentTileIndex(status);
	}
	
	public int getmDirection() {
		return mDirection;
	}

	public void setmDirection(int mDirection) {
		this.mDirection = mDirection;
	}

	public boolean isPenetrate() {
		return isPenetrate;
	}

	public void setPenetrate(boolean isPenetrate) {
		this.isPenetrate = isPenetrate;
	}
}
