/*
 * Full-screen help panel shown over a parent group. The constructor stretches a backdrop to the
 * camera height, then builds a content group from the help picture, a close button and two text
 * lines showing the device IMEI and IMSI read through InfoUtil. show() pops the content group in
 * with a scale sequence. cancel() shrinks it and hands over to DialogGroup's own cancel only when
 * that animation finishes, so the close button reaches the parent cancel through the animation.
 */
package com.rallavia.bubble.menu.entity;

import com.kk.entity.IEntity;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.entity.text.Text;
import com.kk.res.FontRes;
import com.kk.util.modifier.IModifier;
import com.rallavia.bubble.entity.ScaleButtonSprite;
import com.rallavia.bubble.entity.dialog.DialogGroup;
import com.rallavia.bubble.util.IConstant;
import com.rallavia.pay.util.InfoUtil;

/**
 * 显示帮助文本的复合层，使用一个节点类进行封装
 **/
public class HelpDialog extends DialogGroup implements ButtonSprite.OnClickListener, IConstant {

	/**
	 * Scale the content group settles on at the end of show(); the constructor sets it to 1.
	 */
	private float mToScale;

	
	private ScaleButtonSprite mCancelButtonSprite;
	private EntityGroup mContentGroup;

	public HelpDialog(EntityGroup pParent){
		super(pParent);
		mToScale = 1f;
		mContentGroup = new EntityGroup(getScene());
		AnimatedSprite helpBgSprite =  new AnimatedSprite(0, 0, "common_bangzhu_bg", mVertexBufferObjectManager);
		helpBgSprite.setCentrePositionY(getCentreY());
		// The backdrop is only ever scaled up: with a camera height of 960 and an image 800 tall
		// the factor is 1.2, while an image taller than the camera keeps scale 1.
		if(pParent.getScene().getCameraHeight() > helpBgSprite.getHeight()){
			helpBgSprite.setScale(pParent.getScene().getCameraHeight()/helpBgSprite.getHeight());
		}
		// The backdrop is attached to the dialog itself rather than to the content group, so it
		// stays still while the content scales.
		attachChild(helpBgSprite );
		
		AnimatedSprite helpContentSprite = new AnimatedSprite(0, 0, "common_bangzhu", mVertexBufferObjectManager);
		helpContentSprite.setCentrePosition(getCentreX(), getCentreY()-93.0f );
		
		mContentGroup.attachChild(helpContentSprite);
		mCancelButtonSprite = new ScaleButtonSprite(0, 0, "close", mVertexBufferObjectManager, this);
		// The close button is placed 55 units in from the backdrop's right edge and 50 units down
		// from the top.
		mCancelButtonSprite.setCentrePosition(helpBgSprite.getRightX()-55.0f, 50.0f);
		mContentGroup.attachChild(mCancelButtonSprite);
		// Wrapping the size before resetting the centres makes the content scale around its own
		// middle.
		mContentGroup.setWrapSize();
		mContentGroup.resetScaleCenter();
		mContentGroup.resetRotationCenter();
		attachChild(mContentGroup);
		
		// Identifiers are read once, at construction, so each HelpDialog shows the values current
		// when it was built.
		String imei = InfoUtil.getIMEI(getActivity());
		String imsi = InfoUtil.getIMSI(getActivity());
		// Text positions are offsets from the backdrop's top-left corner.
		Text tImei = new Text(helpBgSprite.getX()+232.0f, helpBgSprite.getY()+680.0f, FontRes.getFont("Font_big"), imei, getVertexBufferObjectManager());
		mContentGroup.attachChild(tImei);
		Text tImsi = new Text(helpBgSprite.getX()+232.0f, helpBgSprite.getY()+721.0f, FontRes.getFont("Font_big"), imsi, getVertexBufferObjectManager());
		mContentGroup.attachChild(tImsi);
		tImei.setColor(1.0f, 0.93333334f, 0.57254905f);
		tImsi.setColor(1.0f, 0.93333334f, 0.57254905f);
	}
	
	@Override
	public void show() {
		// Each step lasts 0.2 s, going 0.5 to 1.2, down to 0.9, then to mToScale, which gives a
		// bounce that ends at normal size.
		ScaleModifier sm1 = new ScaleModifier(0.2f, 0.5f, 1.2f);
		ScaleModifier sm2 = new ScaleModifier(0.2f, 1.2f, 0.9f);
		ScaleModifier sm3 = new ScaleModifier(0.2f, 0.9f, mToScale);
		SequenceEntityModifier sem = new SequenceEntityModifier(sm1, sm2, sm3);
		mContentGroup.registerEntityModifier(sem);
		super.show(); 
	}
	
	
	@Override
	public void cancel() {
		// Shrinks the content from 1 to 0.1 over 0.2 s. The DialogGroup cancel runs from the
		// modifier's finish callback, so the dialog is removed only after the shrink completes.
		mContentGroup.registerEntityModifier(new ScaleModifier(0.2f, 1, 0.1f, new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				HelpDialog.super.cancel();
			}
		}));
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if(pButtonSprite == mCancelButtonSprite){
			cancel();
		}
	}


}
