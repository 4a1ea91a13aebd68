/*
 * Group holding the menu's start and help buttons, which forwards each tap on either one to a
 * single IOnButtonClickListener. The owner tells the buttons apart by comparing the tapped sprite
 * with the references returned by the getters.
 */
package com.rallavia.bubble.menu.entity;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.bubble.entity.ScaleButtonSprite;
import com.rallavia.bubble.menu.dao.IOnButtonClickListener;

/**
 * 菜单按纽组
 *
 */
public class MenuButtonGroup extends EntityGroup implements ButtonSprite.OnClickListener {
	private IOnButtonClickListener mIOnButtonClickListener;
	private ScaleButtonSprite buttonStartSprite;
	private ScaleButtonSprite buttonHelpSprite;
	
	public MenuButtonGroup(Scene pScene, IOnButtonClickListener pButtonClickListener) {
		super(pScene);
		mIOnButtonClickListener = pButtonClickListener;
		// Buttons are stacked in local coordinates, start at y 50 and help at y 150. The group is
		// then sized to them so it can be centred and scaled as one unit.
		buttonStartSprite = new ScaleButtonSprite(0, 50, "menu_start", getVertexBufferObjectManager(), this);
		attachChild(buttonStartSprite);
		buttonHelpSprite = new ScaleButtonSprite(0,150, "button_Help", getVertexBufferObjectManager(), this);
		attachChild(buttonHelpSprite);
		setWrapSize();
		resetRotationCenter();
		resetScaleCenter();
	}


	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// With a null listener, taps are ignored.
		if(mIOnButtonClickListener != null){
			mIOnButtonClickListener.onButtonClick(pButtonSprite, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		
	}


	public ScaleButtonSprite getButtonStartSprite() {
		return buttonStartSprite;
	}


	public ScaleButtonSprite getButtonHelpSprite() {
		return buttonHelpSprite;
	}


}
