/*
 * Shows a gift purchase panel for codes 104, 107, 109 and 110. It holds a board, a gift picture
 * chosen by code, a get button with the price line under it and a close button, all grouped in
 * mContentGroup and popped in with a scale animation. A click closes the panel, and the get button
 * starts payment with this dialog as the callback. For the 107 fail gift, either button also saves
 * the current step and finishes the scene. On success, bySuccess adds the same count to each of
 * the three stored prop totals and refreshes the bottom bar if one exists.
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

public class GiftPayDialog extends PayDialog implements ButtonSprite.OnClickListener,PayManager.IOnPayCallback,IConstant{
	private GameUtil mGameUtil = GameUtil.getInstance();
	/**
	 * Taken once at construction and may be null, which the fail-gift branch in onClick checks.
	 */
	private GameControl mGameControl = mGameUtil.getmGameControl();
	private EntityGroup mContentGroup = new EntityGroup(getScene());
	private AnimatedSprite mContentSprite;
	private ScaleButtonSprite mConfirmButtonSprite,mCancelButtonSprite;
	public GiftPayDialog(EntityGroup pParent, Vo_Pay pVoPay) {
		super(pParent, pVoPay);
		
		//背景
		AnimatedSprite bgSprite = new AnimatedSprite(0, 0, "board_big", mVertexBufferObjectManager);
		bgSprite.setScale(1.2f);
		bgSprite.setCentrePosition(pParent.getWidthHalf(), pParent.getHeightHalf());
		mContentGroup.attachChild(bgSprite);
		
		//礼包贴图
		String textureName = "";
		// 104 and 107 share one picture, 109 and 110 each have their own.
		if(pVoPay.getmPayType().equals(PayManager.PAY_TYPE_GIFT) || pVoPay.getmPayType().equals(PayManager.PAY_TYPE_FAIL_GIFT)){
			textureName = "common_hhlibao";
		}else if(pVoPay.getmPayType().equals(PayManager.PAY_TYPE_NEWGAME)){
			textureName = "common_xslibao";
		}else if(pVoPay.getmPayType().equals(PayManager.PAY_TYPE_HAPPY_GIFT)){
			textureName = "common_hllibao";
		}
		mContentSprite= new AnimatedSprite(0, 0, textureName, mVertexBufferObjectManager);
		mContentSprite.setScale(1.1f);
		mContentSprite.setCentrePosition(pParent.getWidthHalf(), pParent.getHeightHalf() - 100);
		mContentGroup.attachChild(mContentSprite);
		
		//确定按钮
		mConfirmButtonSprite = new ScaleButtonSprite(0, 0, "button_huode", mVertexBufferObjectManager, this);
		mConfirmButtonSprite.setCentrePosition(pParent.getWidthHalf(), pParent.getHeightHalf() + 170);
		mContentGroup.attachChild(mConfirmButtonSprite);
		
		//关闭按钮
		mCancelButtonSprite = new ScaleButtonSprite(0, 0, "close", mVertexBufferObjectManager, this);
		// Placed from the board's right edge and top after the board is centred: 58 px past its
		// right edge and 70 px above its top.
		mCancelButtonSprite.setRightPosition(bgSprite.getRightX() + 58, bgSprite.getY() - 70);
		mContentGroup.attachChild(mCancelButtonSprite);
		
		PayTextGroup payTextGroup = new PayTextGroup(getScene(), pVoPay);
		payTextGroup.setCentrePositionX(mConfirmButtonSprite.getCentreX());
		payTextGroup.setY(mConfirmButtonSprite.getBottomY() + 20);
		mContentGroup.attachChild(payTextGroup);
		
		// Sized after all children are attached, so the pop-in scale pivots on the panel's centre.
		mContentGroup.setWrapSize();
		mContentGroup.resetScaleCenter();
		mContentGroup.resetRotationCenter();
		attachChild(mContentGroup);
	}
	@Override
	public void show() {
		// Three 0.2 s steps scale 0.5 to 1.2, 1.2 to 0.9 and 0.9 to 1.0, so the panel overshoots
		// and settles at normal size after 0.6 s.
		ScaleModifier scaleModifierStartStep = new ScaleModifier(0.2F, 0.5F, 1.2F);
		ScaleModifier scaleModifierCenterStep = new ScaleModifier(0.2F, 1.2F, 0.9F);
		ScaleModifier scaleModifierEndStep = new ScaleModifier(0.2F, 0.9F, 1.0F);
		mContentGroup.registerEntityModifier(new SequenceEntityModifier(scaleModifierStartStep,scaleModifierCenterStep,scaleModifierEndStep));
		super.show();
	}
	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Closes the panel before acting, whichever button was pressed.
		cancel();
		if(pButtonSprite == mConfirmButtonSprite){
			PayManager.pay(mVoPay, this);
		}
		// Runs for both buttons, and right after pay has only been posted, so the scene finishes
		// before any payment result comes back.
		if(mVoPay.getmPayType().equals(PayManager.PAY_TYPE_FAIL_GIFT)){	//失败礼包
			if(mGameControl != null){
				mGameControl.saveCurrentStep(true);
			}
			getScene().finish();
		}
		
	}
	
	private void bySuccess(){
		// Each of the three props gains 5, or 3 for the new-game gift. For example, a stored step
		// count of 2 becomes 7, or 5 for the new-game gift.
		int propNum = 5;
		//新手礼包每种道具3个
		if(mVoPay.getmPayType().equals(PayManager.PAY_TYPE_NEWGAME)){
			propNum = 3;
			// Records in stored data that the new-game gift has been bought.
			DataUtil.setPayNameGameGift(getActivity(), true);
		}
		//步数道具
				int stepPropNum=DataUtil.getPropStepNum(getActivity())+propNum;
				DataUtil.setPropStepNum(getActivity(), stepPropNum);
				
				//密集型 大炮道具
				int bigPropNum=DataUtil.getPropBigNum(getActivity())+propNum;
				DataUtil.setPropBigNum(getActivity(), bigPropNum);
				
				//穿透型炸弹
				int penetrateNum=DataUtil.getPropPenetrateNum(getActivity())+propNum;
				DataUtil.setPropPenetrateNum(getActivity(), penetrateNum);
				
				//重置底部道具数量
				BottomGroup bottomGroup = GameUtil.getInstance().getmBottomGroup();
				if(bottomGroup != null){
					bottomGroup.updateStepPropNum(stepPropNum);
					bottomGroup.updateBigPropNum(bigPropNum);
					bottomGroup.updatePenetrateNum(penetrateNum);
				}
				AudioRes.playSound("mfx/money_receive.mp3");
	}

	@Override
	public void onPaySuccessd(Vo_Pay pVo_Pay) {
		 bySuccess();
		 // The panel was already cancelled in onClick, so this is a second cancel after the reward
		 // is granted.
		 cancel();
	}

	@Override
	public void onPayFailed(Vo_Pay pVo_Pay) {
		
	}
	
}
