/*
 * Prop-use hint that shows one animated sprite, centred over the parent with its bottom at y 130,
 * and slides it in over 0.2 seconds from the parent's right edge to that spot each time show is
 * called.
 */
package com.rallavia.bubble.entity.tip;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.MoveXModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.rallavia.bubble.entity.TipGroup;

/**
 * 使用道具提示
 */
public class UsePropTip extends TipGroup{

	private String mTipRegionName;
	private AnimatedSprite mPropTip;
	private EntityGroup mParent;
	private float mFromX;
	private float mToX;
	
	public UsePropTip(EntityGroup pParent, String pTipRegionName){
		super(pParent);
		mParent = pParent;
		mTipRegionName = pTipRegionName;
		initView();
		setScale(1.3f);
	}
	
	private void initView(){
		mPropTip = new AnimatedSprite(0f, 0f, mTipRegionName, mVertexBufferObjectManager);
		attachChild(mPropTip);
		setWrapSize();
		resetRotationCenter();
		resetScaleCenter();
		setCentrePositionX(mParent.getCentreX());
		setBottomPositionY(130);
		mFromX = mParent.getRightX();
		// Taken after centring, so the slide ends where the layout placed the tip.
		mToX = getX();
	}
	
	@Override
	public void show() {
		registerEntityModifier(new MoveXModifier(0.2f, mFromX, mToX));
		super.show();
	}
}
