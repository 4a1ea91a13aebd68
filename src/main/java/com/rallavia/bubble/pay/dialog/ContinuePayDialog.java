/*
 * Builds the continue-after-failure purchase panel: a board, a title, a prop icon with "x 1", best
 * and current scores read from the shared Vo_Data, a close button, a continue button and a price
 * line beneath it. Every part sits in mContentGroup, placed by fixed pixel offsets from the
 * parent's centre. A click closes the panel first. Close on a 108 dialog then opens the 107 fail
 * gift dialog on the dialog layer, while continue starts payment with this dialog as the callback.
 * On success it writes new values into the shared GameControl and plays the coin sound.
 */
package com.rallavia.bubble.pay.dialog;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.bubble.entity.NumberGroup;
import com.rallavia.bubble.entity.ScaleButtonSprite;
import com.rallavia.bubble.game.GameUtil;
import com.rallavia.bubble.game.control.GameControl;
import com.rallavia.bubble.pay.PayManager;
import com.rallavia.bubble.pay.entity.PayTextGroup;
import com.rallavia.bubble.pay.vo.Vo_Pay;
import com.rallavia.bubble.res.AudioRes;
import com.rallavia.bubble.util.IConstant;
import com.rallavia.bubble.vo.Vo_Data;

public class ContinuePayDialog extends PayDialog implements ButtonSprite.OnClickListener,PayManager.IOnPayCallback,IConstant{
	private EntityGroup mContentGroup = new EntityGroup(getScene());
	/**
	 * Created at field initialisation, before the constructor body, which scales it and centres it
	 * on the parent.
	 */
	private AnimatedSprite mBgSprite = new AnimatedSprite(0, 0, "board_big", mVertexBufferObjectManager);
	
	//标题贴图
	private AnimatedSprite mContentSprite;
	//道具
	private AnimatedSprite mPropSprite, mXSprite;
	private NumberGroup mPropNumGroup,mTotalScoreGroup,mCurrentScoreGroup;
	
	private ScaleButtonSprite mCancelButtonSprite,mContinueButtonSprite;
	public ContinuePayDialog(EntityGroup pParent, Vo_Pay pVoPay) {
		super(pParent, pVoPay);

		//背景
		mBgSprite.setScale(1.2f);
		mBgSprite.setCentrePosition(pParent.getWidthHalf(), pParent.getHeightHalf());
		mContentGroup.attachChild(mBgSprite);
		
		//标题贴图
		mContentSprite= new AnimatedSprite(0, 0, "gameover_title", mVertexBufferObjectManager);
		mContentSprite.setScale(1.2f);
		// Offsets are relative to the parent's centre; here the title sits 45 px left of it and
		// 168 px above it.
		mContentSprite.setCentrePosition(pParent.getWidthHalf() - 45, pParent.getHeightHalf() - 168);
		mContentGroup.attachChild(mContentSprite);
		
		//道具
		mPropSprite = new AnimatedSprite(0, 0, "game_prop", mVertexBufferObjectManager);
		mPropSprite.setScale(1.2f);
		mPropSprite.setCentrePosition(pParent.getWidthHalf() - 30, pParent.getHeightHalf() + 55);
		mContentGroup.attachChild(mPropSprite);
		
		//数量x
		mXSprite = new AnimatedSprite(0, 0, "num_ss_x", mVertexBufferObjectManager);
		mXSprite.setScale(1.5f);
		mXSprite.setCentrePosition(pParent.getWidthHalf()+ 42, pParent.getHeightHalf() + 55);
		mContentGroup.attachChild(mXSprite);
		
		//数量1
		mPropNumGroup = new NumberGroup(0, 0, "num_ss", 0, getScene());
		// Always shows 1; this value is not linked to the step count that onPaySuccessd sets.
		mPropNumGroup.setNum(1);
		mPropNumGroup.setScale(1.3f);
		mPropNumGroup.setCentrePosition(pParent.getWidthHalf()+ 70, pParent.getHeightHalf() + 55);
		mContentGroup.attachChild(mPropNumGroup);
		
		//最高分
		mTotalScoreGroup = new NumberGroup(0, 0, "num_ss", 0, getScene());
		// Starts at 0 and is overwritten at the end of the constructor from Vo_Data.
		mTotalScoreGroup.setNum(0);
		mTotalScoreGroup.setScale(1.3f);
		mTotalScoreGroup.setCentrePosition(pParent.getWidthHalf()- 13, pParent.getHeightHalf() - 130);
		mContentGroup.attachChild(mTotalScoreGroup);
		
		//本次得分
		mCurrentScoreGroup = new NumberGroup(0, 0, "num_yy", 0, getScene());
		mCurrentScoreGroup.setNum(0);
		mCurrentScoreGroup.setScale(1.3f);
		mCurrentScoreGroup.setCentrePosition(pParent.getWidthHalf()- 13, pParent.getHeightHalf() - 55);
		mContentGroup.attachChild(mCurrentScoreGroup);
		
		
		//关闭按钮
		mCancelButtonSprite = new ScaleButtonSprite(0, 0, "close", mVertexBufferObjectManager, this);
		// Reads mBgSprite.getY() after the board is centred, so it must come after that step; the
		// button sits 40 px above the board's top and 245 px right of centre.
		mCancelButtonSprite.setCentrePosition(pParent.getWidthHalf() + 245, mBgSprite.getY() - 40);
		mContentGroup.attachChild(mCancelButtonSprite);
		
		//继续按钮
		mContinueButtonSprite = new ScaleButtonSprite(0, 0, "button_continu", mVertexBufferObjectManager, this);
		mContinueButtonSprite.setCentrePosition(pParent.getWidthHalf(), pParent.getHeightHalf() + 170);
		mContentGroup.attachChild(mContinueButtonSprite);

		//价格提示
		PayTextGroup payTextGroup = new PayTextGroup(getScene(), pVoPay);
		payTextGroup.setCentrePositionX(mContinueButtonSprite.getCentreX());
		payTextGroup.setY(mContinueButtonSprite.getBottomY() + 20);
		mContentGroup.attachChild(payTextGroup);

		// Sized only after every child is attached, so the group covers them all and scaling and
		// rotation pivot on the full panel.
		mContentGroup.setWrapSize();
		mContentGroup.resetRotationCenter();
		mContentGroup.resetScaleCenter();
		// Scores are read once here, so later changes show only if updateBestScore or
		// updateCurrentScore is called again.
		Vo_Data vo_Data = GameUtil.getInstance().getmVo_Data();
		updateBestScore(vo_Data.getBestScore());
		updateCurrentScore(vo_Data.getCurrentScore());

		attachChild(mContentGroup);
	}
	
	/**
	 * 更新本次得分
	 */
	public void updateCurrentScore(int pCurrentScore){
		mCurrentScoreGroup.setNum(pCurrentScore);
	}
	
	/**
	 * 更新最高分
	 */
	public void updateBestScore(int pBestScore){
		mTotalScoreGroup.setNum(pBestScore);
	}
	
	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Closes the panel for either button; pay only posts work, so the payment result always
		// arrives after the panel has closed.
		cancel();
		if(pButtonSprite == mCancelButtonSprite){
			// Only a 108 dialog chains into the 107 fail gift offer when it is closed.
			if(mVoPay.getmPayType().equals(PayManager.PAY_TYPE_FAIL)){
				PayManager.showPayDialog(GameUtil.getInstance().getmDialogLayer(), PayManager.PAY_TYPE_FAIL_GIFT);
			}
		}else if(pButtonSprite == mContinueButtonSprite){
			// This dialog is the callback, so the success handling below runs after the SDK
			// reports.
			PayManager.pay(mVoPay, this);
		}
	}
	@Override
	public void onPaySuccessd(Vo_Pay pVo_Pay) {
		
		GameUtil gameUtil = GameUtil.getInstance();
		GameControl gameControl = gameUtil.getmGameControl();
		// Sets fixed values directly on GameControl (cutTotal 82.9f and stepNum 4) before calling
		// changeStepNum(false).
		gameControl.cutTotal = 82.9f;
		int propNum = 4;
		gameControl.stepNum=propNum;//步数设为4
		gameControl.changeStepNum(false);
		AudioRes.playSound("mfx/money_receive.mp3");	
		
	}

	/**
	 * Nothing happens here; PayManager already shows the failure toast.
	 */
	@Override
	public void onPayFailed(Vo_Pay pVo_Pay) {
		
	}

}
