/*
 * Acts as the bubble pool, placed at x 0 and at the bottom edge of the given BallonLayer. It keeps
 * the list of BallGroups and a shared bullet list that each BallGroup constructor appends its four
 * bullets to. GameControl is read from GameUtil at construction, so it must exist before the pool
 * is built; initBallon then hands the pool to GameControl.setMap.
 */
package com.rallavia.bubble.game.entity;

import com.kk.entity.group.EntityGroup;
import com.rallavia.bubble.game.GameUtil;
import com.rallavia.bubble.game.control.GameControl;
import com.rallavia.bubble.game.layer.BallonLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 泡泡池组类
 */
public class BallonGroup extends EntityGroup {

    /**
     * Single BallGroup slot, set and read only through the accessors below.
     */
    private BallGroup mBallGroup;
    private List<BallGroup> mBallGroups;
    /**
     * Grows by four for each BallGroup built with this pool.
     */
    private List<BulletSprite> mBulletSpriteList;

    private GameUtil mGameUtil;
    private GameControl mGameControl;

    public BallonGroup(BallonLayer pBallonLayer) {
        super(0f, pBallonLayer.getBottomY(), 0, 0, pBallonLayer.getScene());

        mBallGroups = new ArrayList<BallGroup>();
        mBulletSpriteList = new ArrayList<BulletSprite>();
        mGameUtil = GameUtil.getInstance();
        mGameControl = mGameUtil.getmGameControl();

        setWrapSize();
        resetRotationCenter();
        resetScaleCenter();
    }

    public void initBallon() {
        mGameControl.setMap(this);
    }

    public List<BallGroup> getmBallGroups() {
        return mBallGroups;
    }

    public void setmBallGroups(List<BallGroup> mBallGroups) {
        this.mBallGroups = mBallGroups;
    }

    public List<BulletSprite> getmBulletSpriteList() {
        return mBulletSpriteList;
    }

    public void setmBulletSpriteList(List<BulletSprite> mBulletSpriteList) {
        this.mBulletSpriteList = mBulletSpriteList;
    }

    public BallGroup getmBallGroup() {
        return mBallGroup;
    }

    public void setmBallGroup(BallGroup mBallGroup) {
        this.mBallGroup = mBallGroup;
    }

}
