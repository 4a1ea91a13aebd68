/*
 * Models one bubble bullet: a hidden sprite turned to face one of four directions. setRun starts
 * it, after which each frame hands it to GameControl.shootBall, while BallGroup moves visible
 * bullets. A penetrate flag, false at start, is carried for other code to read.
 */
package com.rallavia.bubble.game.entity;

import com.kk.entity.sprite.AnimatedSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.bubble.game.GameUtil;
import com.rallavia.bubble.game.control.GameControl;

/**
 * 泡泡子弹类
 */
public class BulletSprite extends AnimatedSprite {
    public static final int UP = 0;
    public static final int DOWN = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;

    private int mDirection;
    private boolean run;
    private boolean isPenetrate = false;

    private BallonGroup mBallonGroup;

    private GameUtil mGameUtil;
    private GameControl mGameControl;

    public BulletSprite(float pX, float pY, String pTextureRegionName,
            VertexBufferObjectManager pVertexBufferObjectManager, int pDirection,
            BallonGroup pPaopaoGroup) {
        super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
        mGameUtil = GameUtil.getInstance();
        mGameControl = mGameUtil.getmGameControl();
        mBallonGroup = pPaopaoGroup;
        mDirection = pDirection;
        // Rotation matches direction: UP 0, DOWN 180, LEFT -90, RIGHT 90 degrees; other values
        // leave rotation unchanged.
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
        // Hidden until setRun, so BallGroup leaves it in place.
        setVisible(false);

    }

    public boolean isRun() {
        return run;
    }

    public void setRun(boolean run) {
        this.run = run;
        // Shows the sprite whatever value is passed.
        setVisible(true);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // While running, GameControl.shootBall is called once per frame with this bullet.
        if (run) {
            mGameControl.shootBall(this);
        }
    }

    public int getmDirection() {
        return mDirection;
    }

    public void setmDirection(int mDirection) {
        this.mDirection = mDirection;
    }

    public BallonGroup getmBallonGroup() {
        return mBallonGroup;
    }

    public void setmBallonGroup(BallonGroup mBallonGroup) {
        this.mBallonGroup = mBallonGroup;
    }

    public boolean isPenetrate() {
        return isPenetrate;
    }

    public void setPenetrate(boolean isPenetrate) {
        this.isPenetrate = isPenetrate;
    }

}
