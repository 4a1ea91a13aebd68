/*
 * Shows one prop button with a count badge and forwards taps to the shared game control according
 * to the prop type given at construction. A tap calls onUseStep, onUseBig or onUsePenetrate with
 * this group. The control can then start the looping pulse with selectAction. doUseProp decrements
 * the stored count for the type passed in, redraws the number and stops the pulse. stopAction can
 * also cancel the pulse on its own.
 */
package com.rallavia.bubble.game.entity;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.DelayModifier;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.entity.text.Text;
import com.kk.res.FontRes;
import com.rallavia.bubble.entity.ScaleButtonSprite;
import com.rallavia.bubble.game.GameUtil;
import com.rallavia.bubble.util.DataUtil;
import com.rallavia.bubble.util.IConstant;

public class PropGroup extends EntityGroup implements IConstant,ButtonSprite.OnClickListener {
	private AnimatedSprite numBg;
	private Text tPropNum;
	// 0: step, 1: big, 2: penetrate
	private int mType=0;
	/**
	 * Public flag that nothing in this class reads or writes.
	 */
	public boolean isSelect=false;
	private ScaleButtonSprite mPropButtonSprite;
	private GameUtil mGameUtil=GameUtil.getInstance();

	public PropGroup(final float pX, final float pY,final Scene pScene,int pPropType) {
		super(pX, pY, 100, 100, pScene);
		mType=pPropType;
		initView();
		setWrapSize();
		resetScaleCenter();
	}

	private void initView() {
		String propTextureName="";
		if(mType==0){
			propTextureName="common_bushu";
		}else if(mType==1){
			propTextureName="common_zengda";
		}else if(mType==2){
			propTextureName="common_chuantou";
		}
		mPropButtonSprite=new ScaleButtonSprite(0, 0, propTextureName, getVertexBufferObjectManager(), this);
		attachChild(mPropButtonSprite);
		numBg = new AnimatedSprite(0, 0, "common_numbg", getVertexBufferObjectManager());
		// Aligns the badge's right edge with the button's right edge and offsets it 5 units on y,
		// so the badge overlaps the button's corner.
		numBg.setRightPositionX(mPropButtonSprite.getRightX());
		numBg.setRightPositionY(mPropButtonSprite.getRightY()+5);
		attachChild(numBg);
		// Starts with no text; updatePropNum fills it.
		tPropNum=new Text(0, 0,FontRes.getFont("Font_small"), "", 4, getVertexBufferObjectManager());
		attachChild(tPropNum);
	}

	public void updatePropNum(int num) {
		tPropNum.setText(num+"");
		// Re-centres after every update because the text width changes with the number of digits;
		// the -1 nudges it one unit left of the badge centre.
		tPropNum.setCentrePosition(numBg.getCentreX()-1, numBg.getCentreY());
	}

	public void selectAction() {
		// One pulse shrinks to 0.8 over 0.5 s, grows back over 0.5 s, then waits 0.5 s, so each
		// loop lasts 1.5 s and repeats until stopAction clears it.
		ScaleModifier step1=new ScaleModifier(0.5f,1,0.8f);
		ScaleModifier step2=new ScaleModifier(0.5f,0.8f,1);
		SequenceEntityModifier sem=new SequenceEntityModifier(step1, step2, new DelayModifier(0.5f));
		mPropButtonSprite.registerEntityModifier(new LoopEntityModifier(sem));
	}
	/**
	 * Uses the type passed in rather than mType to choose which stored count to change. For
	 * example, a stored step count of 3 becomes 2 and the badge shows 2.
	 */
	public void doUseProp(int pPropType){
		if(pPropType==0){
			int currentNum=DataUtil.getPropStepNum(getActivity())-1;
			DataUtil.setPropStepNum(getActivity(), currentNum);
			updatePropNum(currentNum);
		}else if(pPropType==1){
			int currentNum=DataUtil.getPropBigNum(getActivity())-1;
			DataUtil.setPropBigNum(getActivity(), currentNum);
			updatePropNum(currentNum);
		}else if(pPropType==2){
			int currentNum=DataUtil.getPropPenetrateNum(getActivity())-1;
			DataUtil.setPropPenetrateNum(getActivity(), currentNum);
			updatePropNum(currentNum);
		}
		stopAction();
	}
	public void stopAction() {
		// Clearing the modifiers can leave the button mid-pulse, so the scale is set back to 1.
		mPropButtonSprite.clearEntityModifiers();
		mPropButtonSprite.setScale(1);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Dispatches on the type fixed at construction; any other value does nothing.
		if(mType==0){
			mGameUtil.getmGameControl().onUseStep(this);
		}else if(mType==1){
			mGameUtil.getmGameControl().onUseBig(this);
		}else if(mType==2){
			mGameUtil.getmGameControl().onUsePenetrate(this);
		}
	}

}
