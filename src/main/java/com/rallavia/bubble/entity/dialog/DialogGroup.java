/*
 * Base modal dialog layer: a half-transparent black rectangle sized to the layer dims what lies
 * behind, and the layer joins its parent group on first show. show, dismiss and cancel all check
 * mShowing, so repeating one of them does nothing after the first call.
 */
package com.rallavia.bubble.entity.dialog;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.layer.MatchLayer;
import com.kk.entity.primitive.Rectangle;
import com.kk.input.touch.TouchEvent;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.util.color.Color;
import com.rallavia.bubble.res.AudioRes;

/**
 * 对话框基类
 */
public class DialogGroup extends MatchLayer{
	private EntityGroup mParent;
	private boolean mShowing = false;
	/**
	 * Field initializers run after super(), so this manager already exists when the constructor
	 * body builds the rectangle.
	 */
	protected VertexBufferObjectManager mVertexBufferObjectManager = getVertexBufferObjectManager();
	
	public DialogGroup(EntityGroup pParent) {
		super(pParent.getScene());
		mParent = pParent;
		setIgnoreTouch(false);
		
		Rectangle base = new Rectangle(0f, 0f, getWidth(), getHeight(), mVertexBufferObjectManager);
		base.setColor(Color.BLACK);
		base.setAlpha(0.5f);
		attachChild(base);
	}

	public void show(){
		AudioRes.playSound("mfx/showdialog.ogg");
		if(!mShowing){
			mShowing = true;
			// A dismissed dialog is still attached and is just made visible again, while a
			// cancelled one is attached to the parent anew.
			if(hasParent()){
				setVisible(true);
			}else{
				mParent.attachChild(this);
			}
		}
	}
	
	public void dismiss(){
		if(mShowing){
			mShowing = false;
			setVisible(false);
		}
	}
	public void cancel(){
		if(mShowing){
			mParent.detachChild(this);
			mShowing = false;
		}
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return true;
	}

	public EntityGroup getmParent() {
		return mParent;
	}

	public void setmParent(EntityGroup mParent) {
		this.mParent = mParent;
	}

	public boolean ismShowing() {
		return mShowing;
	}
}
