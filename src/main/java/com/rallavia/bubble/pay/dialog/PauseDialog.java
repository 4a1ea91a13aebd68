/*
 * Builds the pause overlay: a board with a title bar, close, buy, continue and menu buttons and a
 * price text, all held in one content group that show() animates with a bouncing scale. Every
 * button click first dismisses the dialog. The menu button then saves the current step and ends
 * either the scene or the whole activity, and the buy button hands the Vo_Pay to PayManager with
 * this dialog as callback. A successful payment raises all three stored prop counts and plays the
 * money sound.
 */
package com.rallavia.bubble.pay.dialog;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.bubble.entity.ScaleButtonSprite;
import com.rallavia.bubble.game.GameUtil;
import com.rallavia.bubble.game.control.GameControl;
import com.rallavia.bubble.game.entity.BottomGroup;
import com.rallavia.bubble.pay.PayManager;
import com.rallavia.bubble.pay.entity.PayTextGroup;
import com.rallavia.bubble.pay.vo.Vo_Pay;
import com.rallavia.bubble.res.AudioRes;
import com.rallavia.bubble.util.DataUtil;
import com.rallavia.bubble.util.IConstant;

public class PauseDialog extends PayDialog implements ButtonSprite.OnClickListener, PayManager.IOnPayCallback, IConstant{
	private GameUtil mGameUtil;
	private GameControl mGameControl;
	private EntityGroup mContentGroup;
	private AnimatedSprite mContentSprite;
	private ScaleButtonSprite mCancelButtonSprite;
	private ScaleButtonSprite mConfirmButtonSprite;
	private ScaleButtonSprite mContinueButtonSprite;
	private ScaleButtonSprite mMenuButtonSprite;

	public PauseDialog(EntityGroup pParent, Vo_Pay pVoPay) {
		super(pParent, pVoPay);
		mGameUtil = GameUtil.getInstance();
		mGameControl = mGameUtil.getmGameControl();
		mContentGroup = new EntityGroup(getScene());
		AnimatedSprite bg = new AnimatedSprite(0,0,"board_big",mVertexBufferObjectManager);
		bg.setScale(1.1f);
		bg.setCentrePosition(pParent.getWidthHalf(), pParent.getHeightHalf());
		mContentGroup.attachChild(bg);
		
		mContentSprite = new AnimatedSprite(0, 0, "pause_bar", mVertexBufferObjectManager);
		mContentSprite.setCentrePosition(pParent.getWidthHalf(), pParent.getHeightHalf()-110);
		mContentGroup.attachChild(mContentSprite);
		
		mCancelButtonSprite = new ScaleButtonSprite(0,0,"close",mVertexBufferObjectManager,this);
		mCancelButtonSprite.setRightPosition(bg.getRightX()+41, bg.getY()-47);
		mContentGroup.attachChild(mCancelButtonSprite);

		mConfirmButtonSprite = new ScaleButtonSprite(0,0,"button_huode",mVertexBufferObjectManager,this);
		mConfirmButtonSprite.setCentrePosition(pParent.getWidthHalf(), pParent.getHeightHalf()+90);
		mContentGroup.attachChild(mConfirmButtonSprite);
		
		mContinueButtonSprite = new ScaleButtonSprite(0,0,"button_continu",mVertexBufferObjectManager,this);
		mContinueButtonSprite.setCentrePosition(pParent.getWidthHalf()+100, pParent.getHeightHalf()+170);
		mContentGroup.attachChild(mContinueButtonSprite);
		
		// Pay type "106" gives the menu button the quit image; every other type uses the menu
		// image.
		String textureType = mVoPay.getmPayType().equals("106") ? "button_quit" : "button_menu";
		mMenuButtonSprite = new ScaleButtonSprite(0,0,textureType,mVertexBufferObjectManager,this);
		mMenuButtonSprite.setCentrePosition(pParent.getWidthHalf()-100, pParent.getHeightHalf()+170);
		mContentGroup.attachChild(mMenuButtonSprite);
		
		PayTextGroup payTextGroup = new PayTextGroup(getScene(), pVoPay);
		payTextGroup.setCentrePositionX(mConfirmButtonSprite.getCentreX());
		// The price text is centred under the buy button and sits 10 units below the menu button's
		// bottom edge.
		payTextGroup.setY(mMenuButtonSprite.getBottomY() + 10);
		mContentGroup.attachChild(payTextGroup);
		
		// The group is wrapped to its children before its rotation and scale centres are reset, so
		// later scaling pivots around the middle of the laid-out dialog.
		mContentGroup.setWrapSize();
		mContentGroup.resetRotationCenter();
		mContentGroup.resetScaleCenter();
		mContentGroup.setScale(1.2f);
		attachChild(mContentGroup);
	}
	
	@Override
	public void show() {
		// Three 0.2 s steps take the content from 0.3 up to 1.2, down to 0.9 and out to 1.1, where
		// it rests, about 0.6 s in all.
		ScaleModifier step1 = new ScaleModifier(0.2f, 0.3f, 1.2f);
		ScaleModifier step2 = new ScaleModifier(0.2f, 1.2f, 0.9f);
		ScaleModifier step3 = new ScaleModifier(0.2f, 0.9f, 1.1f);
		mContentGroup.registerEntityModifier(new SequenceEntityModifier(step1, step2, step3));
		super.show();
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// The dialog closes on every click, so the continue and close buttons need no branch of
		// their own.
		cancel();
		if(pButtonSprite == mMenuButtonSprite){
			// The controller can be null, so the save is skipped when it is.
			if(mGameControl != null){
				mGameControl.saveCurrentStep(false);
			}
			// With pay type "105" only the current scene finishes; any other type turns off music
			// and sound and ends the whole activity.
			if(mVoPay.getmPayType().equals("105")){
				getScene().finish();
			} else {
				AudioRes.offMusic();
				AudioRes.offSound();
				getActivity().finish();
			}
		} else if(pButtonSprite == mConfirmButtonSprite){
			PayManager.pay(mVoPay, this);
		}
	}

	@Override
	public void onPaySuccessd(Vo_Pay pVo_Pay) {
		//暂停界面购买：每种道具各加5个
		int num = 5;
		// Each count is read, raised by num and written back, so a stored step count of 3 becomes
		// 8; the big and penetrate counts follow the same pattern.
		int stepNum = DataUtil.getPropStepNum(getActivity());
		stepNum += num;
        DataUtil.setPropStepNum(getActivity(),stepNum);
        int bigNum =  DataUtil.getPropBigNum(getActivity());
        bigNum += num;
        DataUtil.setPropBigNum(getActivity(), bigNum);
        int penetrateNum = DataUtil.getPropPenetrateNum(getActivity());
        penetrateNum += num;
        DataUtil.setPropPenetrateNum(getActivity(), penetrateNum);
        // The bottom bar's shown counts are refreshed only under pay type "105"; for other types
        // just the stored values change.
        if(mVoPay.getmPayType().equals("105")){
			BottomGroup bottomGroup = GameUtil.getInstance().getmBottomGroup();
			bottomGroup.updateStepPropNum(stepNum);
			bottomGroup.updateBigPropNum(bigNum);
			bottomGroup.updatePenetrateNum(penetrateNum);
		}
        AudioRes.playSound("mfx/money_receive.mp3");	
	}

	@Override
	public void onPayFailed(Vo_Pay pVo_Pay) {
		
	}

}
