/*
 * Lays out the bottom bar: three PropGroup counters in a row, a gift icon with a transparent
 * button over it, and a remaining-steps bar with its label and number. The constructor builds
 * every child in initView, then fills the three counters from counts read through DataUtil, so the
 * groups exist before those updates. A repeating 3-second timer replays the gift animation, and
 * tapping the gift opens the pay dialog. Callers keep the display current through
 * updateLesStepNum, updateBar and the three prop-count setters.
 */
package com.rallavia.bubble.game.entity;

import com.kk.engine.handler.timer.ITimerCallback;
import com.kk.engine.handler.timer.TimerHandler;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.bubble.entity.NumberGroup;
import com.rallavia.bubble.game.GameUtil;
import com.rallavia.bubble.game.layer.GameLayer;
import com.rallavia.bubble.pay.PayManager;
import com.rallavia.bubble.util.DataUtil;
import com.rallavia.bubble.util.IConstant;

public class BottomGroup extends EntityGroup implements IConstant,
        ButtonSprite.OnClickListener, ITimerCallback {

    private AnimatedSprite mBarSpriteBg;
    private AnimatedSprite mBarTxtSprite;
    private NumberGroup mBarTxtNumberGroup;
    private BottomBarSprite mBarSprite;

    private PropGroup mStepPropGroup;
    private PropGroup mBigPropGroup;
    private PropGroup mPenetratePropGroup;

    private AnimatedSprite mGiftSprite;
    private ButtonSprite mGiftButtonSprite;

    private GameLayer mGameLayer;
    private VertexBufferObjectManager mVertexBufferObjectManager;
    private TimerHandler mTimerHandler;
    private GameUtil mGameUtil;

    public BottomGroup(GameLayer pGameLayer) {
        super(pGameLayer.getScene());
        this.mGameLayer = pGameLayer;
        mVertexBufferObjectManager = getVertexBufferObjectManager();
        mGameUtil = GameUtil.getInstance();
        // Created before initView because initView registers it on the gift sprite; true makes it
        // fire every 3 seconds, not once.
        mTimerHandler = new TimerHandler(3, true, this);
        initView();
        setWrapSize();
        resetScaleCenter();
        resetRotationCenter();
        updateStepPropNum(DataUtil.getPropStepNum(getActivity()));
        updateBigPropNum(DataUtil.getPropBigNum(getActivity()));
        updatePenetrateNum(DataUtil.getPropPenetrateNum(getActivity()));
    }

    private void initView() {

        // The three groups get 0, 1 and 2 as last argument, and each is passed to
        // GameUtil.setmPropGroup in that order.
        mStepPropGroup = new PropGroup(0, 0, getScene(), 0);
        mStepPropGroup.setScale(1.3f);
        attachChild(mStepPropGroup);
        mGameUtil.setmPropGroup(mStepPropGroup);

        // Each next item starts at the previous item's right edge plus 50.
        mBigPropGroup = new PropGroup(mStepPropGroup.getRightX() + 50, 0,
                getScene(), 1);
        mBigPropGroup.setScale(1.3f);
        attachChild(mBigPropGroup);
        mGameUtil.setmPropGroup(mBigPropGroup);

        mPenetratePropGroup = new PropGroup(mBigPropGroup.getRightX() + 50, 0,
                getScene(), 2);
        mPenetratePropGroup.setScale(1.3f);
        attachChild(mPenetratePropGroup);
        mGameUtil.setmPropGroup(mPenetratePropGroup);

        mGiftSprite = new AnimatedSprite(mPenetratePropGroup.getRightX() + 50,
                0, "common_libao", mVertexBufferObjectManager);
        mGiftSprite.setScale(1.3f);
        mGiftSprite.registerUpdateHandler(mTimerHandler);
        attachChild(mGiftSprite);

        mGiftButtonSprite = new ButtonSprite(0, 0, "common_libao_btn",
                mVertexBufferObjectManager);
        // Fully transparent so only the gift icon shows; it sits on the icon and its clicks come
        // to onClick.
        mGiftButtonSprite.setAlpha(0);
        mGiftButtonSprite.setPosition(mGiftSprite);
        mGiftButtonSprite.setOnClickListener(this);
        attachChild(mGiftButtonSprite);

        mBarSpriteBg = new AnimatedSprite(0, 0, "common_shengyu_bg",
                mVertexBufferObjectManager);
        // Bar background goes 25 left of the big prop group's left edge and 20 below its bottom.
        mBarSpriteBg.setPosition(mBigPropGroup.getLeftX() - 25,
                mBigPropGroup.getBottomY() + 20);
        attachChild(mBarSpriteBg);

        mBarSprite = new BottomBarSprite(0, 0, 0, 0, mGameLayer);
        mBarSprite.setPosition(mBarSpriteBg);
        // A scale centre X of 3 keeps the bar's left end fixed, so updateBar shrinks it toward the
        // left.
        mBarSprite.setScaleCenterX(3);
        attachChild(mBarSprite);

        mBarTxtSprite = new AnimatedSprite(200, 130, "common_shengyu_zi",
                mVertexBufferObjectManager);
        mBarTxtSprite.setScale(0.8f);
        attachChild(mBarTxtSprite);

        mBarTxtNumberGroup = new NumberGroup(mBarTxtSprite.getRightX(), 135,
                "num_w", 0, getScene());
        attachChild(mBarTxtNumberGroup);

        // Under 15 total steps the bar is cropped to the width from getCutOff; 15 or more shows it
        // whole.
        int stepNum = mGameUtil.getmVo_Data().getTotalStep();
        if (stepNum < 15) {
            mBarSprite.setCutPosition(0, mGameUtil.getmVo_Data().getCutOff());
        } else {
            mBarSprite.setCutPosition(0, mBarSprite.getWidth());
        }

        updateLesStepNum(stepNum);

    }

    public void updateLesStepNum(int num) {
        mBarTxtNumberGroup.setNum(num);
    }

    public void updatePenetrateNum(int num) {
        mPenetratePropGroup.updatePropNum(num);
    }

    public void updateBigPropNum(int num) {
        mBigPropGroup.updatePropNum(num);
    }

    public void updateStepPropNum(int num) {
        mStepPropGroup.updatePropNum(num);
    }

    @Override
    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
            float pTouchAreaLocalY) {
        if (pButtonSprite == mGiftButtonSprite) {
            // Opens the pay dialog on GameUtil's dialog layer with the code string "104".
            PayManager.showPayDialog(mGameUtil.getmDialogLayer(),
                    "104");
        }
    }

    @Override
    public void onTimePassed(TimerHandler pTimerHandler) {
        // Plays the gift frames once, 90 ms each, every time the timer fires.
        mGiftSprite.animate(90L, 1);
    }

    public BottomBarSprite getmBarSprite() {
        return mBarSprite;
    }

    public void setmBarSprite(BottomBarSprite mBarSprite) {
        this.mBarSprite = mBarSprite;
    }

    public void updateBar(int pCurrentStepNum) {
        // Width follows current steps over 15: 6 steps gives scale 0.4, 15 gives 1.0, 0 gives no
        // width, and more than 15 stretches past full length.
        mBarSprite.setScaleX(pCurrentStepNum / 15f);
    }

}
