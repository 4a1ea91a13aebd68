/*
 * Builds the guide dialog. It stacks a dimming shade, the tip group, two guide balls placed 135
 * and 270 units below the parent's y, and a hidden enter button. show stores the step and the
 * button callback and slides in the first tip. Ball groups and bullets then drive the next tips
 * and reveal the enter button. A click on that button forwards to the callback. mGuideBallGroups
 * is shared with the bullets, which remove burst groups from it.
 */
package com.rallavia.bubble.guide;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.bubble.entity.ScaleButtonSprite;

import java.util.ArrayList;
import java.util.List;

public class GuideShape extends GuideDialog implements ButtonSprite.OnClickListener{
	
	private OnGuideButtonClickCallback mOnGuideButtonClickCallback;
	private List<GuideBallGroup> mGuideBallGroups = new ArrayList<GuideBallGroup>();
	private int mStep = 0;
	/**
	 * Field initializers run after the GuideDialog constructor returns, so getWidth and getHeight
	 * here already give the layer's size, and mVertexBufferObjectManager is already set.
	 */
	private ShadeRectangle shadeRectangle = new ShadeRectangle(0, 0, getWidth(), getHeight(), mVertexBufferObjectManager);
	private GuideTipGroup mGuideTipGroup;
	private ScaleButtonSprite enterButtonSprite;
	
	public GuideShape(EntityGroup pParent){
		super(pParent);
		// The tip group is built with step 0 because mStep has not been set yet.
		mGuideTipGroup = new GuideTipGroup(pParent,mStep);
		mGuideTipGroup.setPositionY(pParent.getY()+155);
		int[] ball1_Stipulate = new int[]{0};
		int[] ball2_Stipulate = new int[]{0};
		GuideBallGroup guideBallGroup1 = new GuideBallGroup(this,(int)pParent.getX(),(int)(pParent.getY()+135),ball1_Stipulate,false);
		GuideBallGroup guideBallGroup2 = new GuideBallGroup(this,(int)pParent.getX(),(int)(pParent.getY()+270),ball2_Stipulate,false);
		mGuideBallGroups.add(guideBallGroup1);
		mGuideBallGroups.add(guideBallGroup2);
		enterButtonSprite = new ScaleButtonSprite(0,0,"button_yes",getVertexBufferObjectManager(),this);
		enterButtonSprite.setCentrePosition(getWidthHalf(), getHeightHalf()+100);
		enterButtonSprite.setScale(1.2f);
		enterButtonSprite.setVisible(false);
		
		// Attach order sets the drawing order: the shade is drawn behind everything and the enter
		// button on top.
		attachChild(shadeRectangle);
		attachChild(mGuideTipGroup);
		attachChild(guideBallGroup1);
		attachChild(guideBallGroup2);
		attachChild(enterButtonSprite);
	}
	
	/**
	 * ball_x_pos and ball_y_pos are not read. Only the step and the callback are kept.
	 */
	public void show(int pStep,float ball_x_pos,float ball_y_pos,OnGuideButtonClickCallback pOnGuideButtonClickCallback){
		super.show();
		this.mStep = pStep;
		mOnGuideButtonClickCallback = pOnGuideButtonClickCallback;
		mGuideTipGroup.showTip(mStep);
	}
	
	@Override
	public void dismiss(){
		// The tip is cancelled first to clear its showing flag, so the next showTip takes effect.
		mGuideTipGroup.cancel();
		super.dismiss();
	}
	
	@Override
	public void exit(){
		super.exit();
	}
	
	public interface OnGuideButtonClickCallback{
		public void onGuideButtonClick();
	}
	
	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Clicks before the first show, while the callback is still null, are ignored.
		if(mOnGuideButtonClickCallback != null){
			mOnGuideButtonClickCallback.onGuideButtonClick();
		}
	}

	public int getmStep() {
		return mStep;
	}

	public void setmStep(int mStep) {
		this.mStep = mStep;
	}

	public List<GuideBallGroup> getmGuideBallGroups() {
		return mGuideBallGroups;
	}

	public void setmGuideBallGroups(List<GuideBallGroup> mGuideBallGroups) {
		this.mGuideBallGroups = mGuideBallGroups;
	}

	public GuideTipGroup getmGuideTipGroup() {
		return mGuideTipGroup;
	}

	public void setmGuideTipGroup(GuideTipGroup mGuideTipGroup) {
		this.mGuideTipGroup = mGuideTipGroup;
	}

	public ScaleButtonSprite getEnterButtonSprite() {
		return enterButtonSprite;
	}

	public void setEnterButtonSprite(ScaleButtonSprite enterButtonSprite) {
		this.enterButtonSprite = enterButtonSprite;
	}
}
