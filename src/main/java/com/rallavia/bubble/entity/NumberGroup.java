/*
 * Shows a non-negative integer as a row of digit sprites taken from one tiled texture region,
 * where tile index n shows digit n. The constructor creates a single sprite and uses it to measure
 * the width and height of one digit. setNum then adds or removes sprites until there is one per
 * decimal digit, sets each sprite's tile, and updates the total width and the scale and rotation
 * centers. Negative numbers are ignored.
 */
package com.rallavia.bubble.entity;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;

import java.util.ArrayList;
import java.util.List;

public class NumberGroup extends EntityGroup{


	private float mTotalWidth;
	private float mGap = 0;
	private float mPerWidth;
	private float mHight;
	/**
	 * mDigit counts the sprites and always equals the size of mNumSpriteList.
	 */
	private int mDigit = 0;
	
	private char[] mNumbers;
	
	private String mNumTextureRegionName;
	private List<AnimatedSprite> mNumSpriteList;
	
	
	public NumberGroup(String pNumTextureRegionName,Scene pScene) {
		this(0, 0, pNumTextureRegionName, 0, pScene);
	}
	public NumberGroup(String pNumTextureRegionName,int pGap,Scene pScene) {
		this(0, 0, pNumTextureRegionName, pGap, pScene);
	}
		
	public NumberGroup(float pX, float pY, String pNumTextureRegionName, int pGap,Scene pScene){
		super(pX, pY, Integer.MAX_VALUE, Integer.MAX_VALUE, pScene);
		init(pGap,pNumTextureRegionName);
	}


	private void init(int pGap,String pNumTextureRegionName) {
		mGap = pGap;
		mNumTextureRegionName = pNumTextureRegionName;
		
		mNumSpriteList = new ArrayList<AnimatedSprite>();
		
		initView();
	}
	private void initView() {
		// The group always keeps at least one sprite, so 0 shows one digit.
		mDigit = 1;
		AnimatedSprite numSprite = new AnimatedSprite(0, 0, mNumTextureRegionName, getVertexBufferObjectManager());
		attachChild(numSprite);		
		mNumSpriteList.add(numSprite);
		
		mPerWidth = numSprite.getWidth();
		mHeight = numSprite.getHeight();
		
		setmTotalWidth(mPerWidth);
		setmHight(mHeight);
		
		resetScaleCenter();
		resetRotationCenter();	
	}
	
	/**
	 * Each call changes the sprite count by one and then recurses. Going from 1 digit to 250
	 * (length 3), it adds a second and then a third sprite, and the equal branch sets tiles 2, 5
	 * and 0.
	 */
	public void setNum(int pNum){		
		if(pNum >= 0){
			mNumbers = String.valueOf(pNum).toCharArray();
			int len = mNumbers.length;
			// Add or remove one digit sprite per call until the count matches the number's length
			if(len > mDigit){
				// The new digit is placed at the right edge of the current last digit plus the
				// gap.
				float pX = mNumSpriteList.get(mDigit-1).getRightX() + mGap;
				AnimatedSprite numSprite = new AnimatedSprite(pX, 0, mNumTextureRegionName, getVertexBufferObjectManager());
				attachChild(numSprite);
				mNumSpriteList.add(numSprite);
				mDigit++;
				
				setNum(pNum);
			}else if(len < mDigit){
				// Shrinking always removes the rightmost sprite.
				detachChild(mNumSpriteList.get(mDigit-1));
				mNumSpriteList.remove(mDigit-1);
				mDigit--;
				setNum(pNum);
			}else{
				for (int i = 0; i < mDigit; i++) {			
					int index = Integer.parseInt(String.valueOf(mNumbers[i]));
					mNumSpriteList.get(i).setCurrentTileIndex(index);
				}
				
				// With 3 digits, a per-digit width of 20 and a gap of 2, the width is 3*20 + 2*2 =
				// 64.
				mWidth = mDigit * mPerWidth + (mDigit - 1) * mGap;
				setWidth(mWidth);
				setmTotalWidth(mWidth);
				resetScaleCenter();
				resetRotationCenter();
			}
		}
		
	}
	
	public float getmTotalWidth() {
		return mTotalWidth;
	}
	public void setmTotalWidth(float mTotalWidth) {
		this.mTotalWidth = mTotalWidth;
	}
	public float getmHight() {
		return mHight;
	}
	public void setmHight(float mHight) {
		this.mHight = mHight;
	}


}
