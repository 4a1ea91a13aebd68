/*
 * Builds a dialog for buying one prop: a board showing the prop picked by pay type, a times sign,
 * the number 5, a confirm button, a close button and a price text, all scaled as one content
 * group. show() pops the group in from half size. Any click closes the dialog, and confirm also
 * starts PayManager.pay with this dialog as callback. On success buySuccess adds five to the
 * stored count of the matching prop, updates that count in the bottom bar and plays the money
 * sound.
 */
package com.rallavia.bubble.pay.dialog;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.bubble.entity.NumberGroup;
import com.rallavia.bubble.entity.ScaleButtonSprite;
import com.rallavia.bubble.game.GameUtil;
import com.rallavia.bubble.game.entity.BottomGroup;
import com.rallavia.bubble.pay.PayManager;
import com.rallavia.bubble.pay.entity.PayTextGroup;
import com.rallavia.bubble.pay.vo.Vo_Pay;
import com.rallavia.bubble.res.AudioRes;
import com.rallavia.bubble.util.DataUtil;
import com.rallavia.bubble.util.IConstant;

public class PropPayDialog extends PayDialog implements ButtonSprite.OnClickListener, PayManager.IOnPayCallback, IConstant {
	/**
	 * Field initialisers run after the PayDialog constructor returns, so getScene() is usable
	 * here; the 400 by 300 size is replaced when the group is wrapped to its children.
	 */
	private EntityGroup mContentGroup = new EntityGroup(400, 300, getScene());
	private AnimatedSprite mPayWord;
	private NumberGroup mPropNumberGroup;
	private ScaleButtonSprite mButtonConfirm;
	private ScaleButtonSprite mButtonCancel;

	public PropPayDialog(EntityGroup pParent, Vo_Pay pVoPay) {
		super(pParent, pVoPay);
		AnimatedSprite bg = new AnimatedSprite(0,0,"board_m",mVertexBufferObjectManager);
		bg.setScale(1.1f);
		bg.setCentrePosition(pParent.getWidthHalf(), pParent.getHeightHalf());
		mContentGroup.attachChild(bg);
		
		mPayWord = new AnimatedSprite(0, 0, "buy_daoju", mVertexBufferObjectManager);
		mPayWord.setCentrePosition(pParent.getWidthHalf(), pParent.getHeightHalf() - 140);
		mContentGroup.attachChild(mPayWord);
		
		AnimatedSprite payContent = new AnimatedSprite(0, 0, "game_prop", mVertexBufferObjectManager);
		// Pay types "101", "102" and "103" select tiles 0, 1 and 2 of the prop image; any other
		// type leaves the sprite on its default tile.
		if(pVoPay.getmPayType().equals("101")){
			payContent.setCurrentTileIndex(0);
		} else if(pVoPay.getmPayType().equals("102")){
			payContent.setCurrentTileIndex(1);
		} else if(pVoPay.getmPayType().equals("103")){
			payContent.setCurrentTileIndex(2);
		}
		payContent.setScale(1.2f);
		payContent.setCentrePosition(pParent.getWidthHalf() - 33, pParent.getHeightHalf()-16);
		mContentGroup.attachChild(payContent);
		
		AnimatedSprite xSprite  = new AnimatedSprite(0,0,"num_ss_x",mVertexBufferObjectManager);
		xSprite.setScale(1.4f);
		xSprite.setCentrePosition(pParent.getWidthHalf() + 39, pParent.getHeightHalf()-9);
		mContentGroup.attachChild(xSprite);
		
        mPropNumberGroup = new NumberGroup(0, 0, "num_ss", 0, getScene());
        // The shown quantity 5 matches the amount buySuccess adds for each purchase.
        mPropNumberGroup.setNum(5);
        mPropNumberGroup.setScale(1.3f);
        mPropNumberGroup.setCentrePosition(bg.getCentreX()+75, bg.getCentreY()-10);
        mContentGroup.attachChild(mPropNumberGroup);
        
        mButtonConfirm = new ScaleButtonSprite(0, 0, "button_yes", mVertexBufferObjectManager, this);
        mButtonConfirm.setCentrePosition(pParent.getWidthHalf(), pParent.getHeightHalf()+95);
        mContentGroup.attachChild(mButtonConfirm);
        
        mButtonCancel = new ScaleButtonSprite(0, 0, "close", mVertexBufferObjectManager, this);
        // Centred 10 units right of and 7 above the board's top-right corner, so the close button
        // sits on that corner.
        mButtonCancel.setCentrePosition(bg.getRightX()+10, bg.getY()-7);
        mContentGroup.attachChild(mButtonCancel);
        
		PayTextGroup payTextGroup = new PayTextGroup(getScene(), pVoPay);
		payTextGroup.setCentrePositionX(mButtonConfirm.getCentreX());
		payTextGroup.setY(mButtonConfirm.getBottomY() + 10);
		mContentGroup.attachChild(payTextGroup);
        
		// Wrapping comes before the scale centre is reset, so the pop-in scales around the middle
		// of the laid-out content.
		mContentGroup.setWrapSize();
		mContentGroup.resetScaleCenter();
		// Starting at 0.5 matches the first step of show(), so the animation begins without a
		// jump.
		mContentGroup.setScale(0.5f);
		attachChild(mContentGroup);
		
	}
	
	@Override
	public void show() {
		// Three 0.1 s steps take the group from 0.5 to 1.2, back to 0.9 and finally to 1.0, about
		// 0.3 s in total.
		ScaleModifier step1 = new ScaleModifier(0.1f, 0.5f, 1.2f);
		ScaleModifier step2 = new ScaleModifier(0.1f, 1.2f, 0.9f);
		ScaleModifier step3 = new ScaleModifier(0.1f, 0.9f, 1.0f);
		SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(step1, step2, step3);
		mContentGroup.registerEntityModifier(sequenceEntityModifier);
		super.show();
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Every click dismisses the dialog first; only the confirm button goes on to payment.
		cancel();
		if(pButtonSprite == mButtonConfirm){
			PayManager.pay(mVoPay, this);
		} else if(pButtonSprite == mButtonCancel){
			cancel();
		}
	}

	@Override
	public void onPaySuccessd(Vo_Pay pVo_Pay) {
		buySuccess();	
		cancel();
	}
	
	/**
	 * Exactly one count changes per purchase: for "102" a stored big count of 2 becomes 7 and the
	 * bar shows 7; a pay type outside "101" to "103" changes no count but still plays the sound.
	 */
	private void buySuccess(){
		BottomGroup bottomGroup = GameUtil.getInstance().getmBottomGroup();
		if(mVoPay.getmPayType().equals("101")){
			int num = DataUtil.getPropStepNum(getActivity());
			num += 5;
			DataUtil.setPropStepNum(getActivity(), num);
			bottomGroup.updateStepPropNum(num);
		} else if(mVoPay.getmPayType().equals("102")) {
			int num = DataUtil.getPropBigNum(getActivity());
			num += 5;
			DataUtil.setPropBigNum(getActivity(), num);
			bottomGroup.updateBigPropNum(num);
		} else if(mVoPay.getmPayType().equals("103")) {
			int num = DataUtil.getPropPenetrateNum(getActivity());
			num += 5;
			DataUtil.setPropPenetrateNum(getActivity(), num);
			bottomGroup.updatePenetrateNum(num);
		}
        AudioRes.playSound("mfx/money_receive.mp3");	
	}

	@Override
	public void onPayFailed(Vo_Pay pVo_Pay) {
		
	}
}
