/*
 * Shows the guide tip sprites. showTip picks tile frames for the given step, then slides the
 * content in from the parent's right edge. cancel hides the group and removes the slide. Until
 * cancel runs, further showTip calls are ignored.
 */
package com.rallavia.bubble.guide;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.MoveXModifier;
import com.kk.entity.sprite.AnimatedSprite;

public class GuideTipGroup extends EntityGroup {
	private EntityGroup mParent;
	private EntityGroup mContentGroup;
	private MoveXModifier step;
	private AnimatedSprite step1;
	private AnimatedSprite step2;
	private int mStep = 0;
	private boolean isShowing = false;
	public GuideTipGroup(EntityGroup pGuideShape, int pStep) {
		super(pGuideShape.getScene());
		mParent = pGuideShape;
		mStep = pStep;
		initView();
	}

	private void initView() {
		mContentGroup = new EntityGroup(getScene());
		step1 = new AnimatedSprite(0, 0, "guide_tip",getVertexBufferObjectManager());
		step1.setPositionY(getY()-15);
		step2 = new AnimatedSprite(0, 0, "guide_tip", getVertexBufferObjectManager());
		// step2 is centred 170 units right of and 105 below step1's position. It is only attached
		// at step 4.
		step2.setCentrePosition(step1.getX()+170, step1.getY()+105);
		mContentGroup.attachChild(step1);
		mContentGroup.setWrapSize();
		mContentGroup.resetRotationCenter();
		mContentGroup.resetScaleCenter();
		attachChild(mContentGroup);
	}
	
	private void changeTip(){
		// Step 0 and any step above 4 leave the sprites as they are. Step 1 only changes the
		// frame. Steps 2 and 3 re-attach step1 alone. Step 4 shows both sprites, with tiles 4 and
		// 5.
		if (mStep ==1) {
			step1.setCurrentTileIndex(mStep);
		}else if(mStep == 2){
			mContentGroup.detachChild(step1);
			mContentGroup.detachChild(step2);
			step1.setCurrentTileIndex(mStep);
			mContentGroup.attachChild(step1);
		}else if (mStep == 3) {
			mContentGroup.detachChild(step1);
			mContentGroup.detachChild(step2);
			step1.setCurrentTileIndex(mStep);
			mContentGroup.attachChild(step1);
		}else if (mStep == 4) {
			mContentGroup.detachChild(step1);
			mContentGroup.detachChild(step2);
			step1.setCurrentTileIndex(mStep);
			step2.setCurrentTileIndex(mStep+1);
			mContentGroup.attachChild(step1);
			mContentGroup.attachChild(step2);
		}
	}
	public void showTip(int pStep){
		if (!isShowing) {
			mStep = pStep;
			changeTip();
			isShowing = true;
			
			setVisible(true);
			showIn();
		}
	}
	
	private void showIn() {
		// Moves the content's x from the parent's right edge to 110 units past its left edge over
		// 0.5 seconds.
		step = new MoveXModifier(0.5f, mParent.getRightX(), mParent.getLeftX()+110);
		mContentGroup.registerEntityModifier(step);
	}

	public void cancel(){
		isShowing = false;
		setVisible(false);
		// Removing the modifier stops an unfinished slide, so the next showTip starts a fresh one.
		mContentGroup.unregisterEntityModifier(step);
	}
}
