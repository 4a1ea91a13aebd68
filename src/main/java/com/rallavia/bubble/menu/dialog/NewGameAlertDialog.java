/*
 * Pop-up over the menu layer that asks whether to restart or continue a saved game. The
 * constructor builds a content group from a board background and two buttons, then centres it on
 * the dialog. show() plays a pop-in scale sequence before displaying it. A tap closes the dialog
 * and calls back into the owning MenuLayer's onStartGame with the matching new-game flag.
 */
package com.rallavia.bubble.menu.dialog;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.bubble.entity.ScaleButtonSprite;
import com.rallavia.bubble.entity.dialog.DialogGroup;
import com.rallavia.bubble.menu.layer.MenuLayer;
import com.rallavia.bubble.util.IConstant;

public class NewGameAlertDialog extends DialogGroup implements ButtonSprite.OnClickListener, IConstant{
	private ScaleButtonSprite mRestartButtonSprite;
	private ScaleButtonSprite mContinueButtonSprite;
	private EntityGroup mContentGroup;
	/**
	 * Owner that receives the start request; the same object is also passed to the DialogGroup
	 * superclass.
	 */
	private MenuLayer mMenuLayer;

	public NewGameAlertDialog(MenuLayer pMenuLayer) {
		super(pMenuLayer);
		mMenuLayer = pMenuLayer;
		initView();
	}
	
	private void initView(){
		mContentGroup  = new EntityGroup(getScene());
		AnimatedSprite bg = new AnimatedSprite(0,0, "board_s", mVertexBufferObjectManager);
		mContentGroup.attachChild(bg);
		mRestartButtonSprite = new ScaleButtonSprite(0,0,"button_Restart", mVertexBufferObjectManager, this);
		// Buttons are centred on the board, restart 20 units above its middle and continue 50
		// below, so they sit 70 units apart.
		mRestartButtonSprite.setCentrePosition(bg.getWidthHalf(), bg.getHeightHalf()-20);
		mContentGroup.attachChild(mRestartButtonSprite);
		
		mContinueButtonSprite = new ScaleButtonSprite(0,0,"button_continu", mVertexBufferObjectManager, this);
		mContinueButtonSprite.setCentrePosition(bg.getWidthHalf(), bg.getHeightHalf()+50);
		mContentGroup.attachChild(mContinueButtonSprite);
		// Size is wrapped to the children first, so the rotation and scale centres reset below
		// fall in the middle of the board and the pop-in grows from there.
		mContentGroup.setWrapSize();
		mContentGroup.resetRotationCenter();
		mContentGroup.resetScaleCenter();
		mContentGroup.setCentrePosition(getCentreX(), getCentreY());
		attachChild(mContentGroup);
	}
	
	

	@Override
	public void show() {
		// Three 0.2 s steps take the scale from 0.5 to 1.6, back to 1.2 and up to 1.5, so after
		// 0.6 s the board rests at 1.5 times its size.
		ScaleModifier mSM1 = new ScaleModifier(0.2f, 0.5f, 1.6f);
		ScaleModifier mSM2 = new ScaleModifier(0.2f, 1.6f, 1.2f);
		ScaleModifier mSM3 = new ScaleModifier(0.2f, 1.2f, 1.5f);
		mContentGroup.registerEntityModifier(new SequenceEntityModifier(mSM1, mSM2, mSM3));
		super.show();
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// The dialog is closed before the scene switch is requested. Restart asks for a new game
		// and continue for the saved one; the fish flag is false in both cases.
		cancel();
		if(pButtonSprite == mRestartButtonSprite ){
			mMenuLayer.onStartGame(true, false);
		}else if(pButtonSprite == mContinueButtonSprite){
			mMenuLayer.onStartGame(false, false);
		}
	}

}
