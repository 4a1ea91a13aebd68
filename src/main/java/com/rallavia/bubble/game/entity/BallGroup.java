/*
 * Builds one tappable bubble: a BallSprite with four hidden BulletSprites, one per direction,
 * stacked on it. Each bullet goes into this group's list and into the owning BallonGroup's shared
 * list, so the pool sees every bullet. Lifting a finger on the group calls
 * GameControl.changeBallStatus while the ball is still attached. Every frame, each visible bullet
 * is moved along its own direction at a fixed speed.
 */
package com.rallavia.bubble.game.entity;

import com.kk.entity.group.EntityGroup;
import com.kk.input.touch.TouchEvent;
import com.rallavia.bubble.game.GameUtil;
import com.rallavia.bubble.game.control.GameControl;
import com.rallavia.bubble.util.IConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 泡泡组
 */
public class BallGroup extends EntityGroup implements IConstant {
    /**
     * Holds the last bullet made in the constructor, the one with direction 3 (RIGHT), unless
     * replaced through the setter.
     */
    private BulletSprite mBulletSprite;
    private List<BulletSprite> mBulletSpriteList;
    private BallSprite mBallSprite;
    private BallonGroup mBallonGroup;
    private int mBulletDirection;
    /**
     * Bullet speed in pixels per second; a 60 fps frame of about 0.0167 s moves a bullet about
     * 10.8 pixels.
     */
    private float mSpeed;
    private GameUtil mGameUtil;
    private GameControl mGameControl;

    public BallGroup(BallonGroup pPaopaoGroup, int x, int y, int[] kinds,
            boolean pIsNewFish) {
        super(x, y, 0, 0, pPaopaoGroup.getScene());

        mBulletSpriteList = new ArrayList<BulletSprite>();
        mSpeed = 650;

        mBallonGroup = pPaopaoGroup;
        mGameUtil = GameUtil.getInstance();
        mGameControl = mGameUtil.getmGameControl();
        setIgnoreTouch(false);

        mBallSprite = new BallSprite(0, 0, "bubble",
                getVertexBufferObjectManager(), pPaopaoGroup.getScene(), kinds,
                pIsNewFish);
        attachChild(mBallSprite);

        // Start point is the ball's half size shifted 5 left and 37 up, so all four bullets begin
        // at one spot.
        float ballX = mBallSprite.getWidthHalf() - 5;
        float ballY = mBallSprite.getHeightHalf() - 37;
        // The loop index is the direction, giving UP, DOWN, LEFT and RIGHT in that order.
        for (int i = 0; i < 4; i++) {
            mBulletSprite = new BulletSprite(ballX, ballY, "pp6",
                    getVertexBufferObjectManager(), i, mBallonGroup);
            attachChild(mBulletSprite);
            mBulletSpriteList.add(mBulletSprite);
            // The same bullet object is kept in two lists, this group's and the pool's.
            mBallonGroup.getmBulletSpriteList().add(mBulletSprite);
        }

        setWrapSize();
    }

    /** 触摸事件 */
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only the up action does work; any other action returns true, reporting it handled.
        if (pSceneTouchEvent.isActionUp()) {
            // Once the ball sprite is detached, taps do nothing and return false.
            if (mBallSprite.hasParent()) {
                return mGameControl.changeBallStatus(this);
            }
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);

        // Hidden bullets are skipped, so a bullet moves only after BulletSprite.setRun has shown
        // it; a direction outside 0 to 3 matches no case and stays put.
        for (BulletSprite bulletSprite : mBulletSpriteList) {
            if (bulletSprite.isVisible()) {
                mBulletDirection = bulletSprite.getmDirection();
                switch (mBulletDirection) {
                case BulletSprite.UP:
                    bulletSprite
                            .setY(bulletSprite.getY() - mSpeed
                                    * pSecondsElapsed);
                    break;
                case BulletSprite.DOWN:
                    bulletSprite
                            .setY(bulletSprite.getY() + mSpeed
                                    * pSecondsElapsed);
                    break;
                case BulletSprite.LEFT:
                    bulletSprite.setX(bulletSprite.getX() - mSpeed
                            * pSecondsElapsed);
                    break;
                case BulletSprite.RIGHT:
                    bulletSprite.setX(bulletSprite.getX() + mSpeed
                            * pSecondsElapsed);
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

    public BulletSprite getmBulletSprite() {
        return mBulletSprite;
    }

    public void setmBulletSprite(BulletSprite mBulletSprite) {
        this.mBulletSprite = mBulletSprite;
    }

    public List<BulletSprite> getmBulletSpriteList() {
        return mBulletSpriteList;
    }

    public void setmBulletSpriteList(List<BulletSprite> mBulletSpriteList) {
        this.mBulletSpriteList = mBulletSpriteList;
    }

}
