/*
 * Works as a layer that attaches itself to a given group the first time it is shown. Later calls
 * only toggle its visibility. The mShowing flag makes repeated show, dismiss or exit calls do
 * nothing.
 */
package com.rallavia.bubble.guide;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.layer.Layer;
import com.kk.entity.layer.MatchLayer;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class GuideDialog extends MatchLayer {
	private boolean mShowing = false;
	protected VertexBufferObjectManager mVertexBufferObjectManager = getVertexBufferObjectManager();
	private EntityGroup mParent;
	public GuideDialog(EntityGroup pParent) {
		super(pParent.getScene());
		mParent = pParent;
		setIgnoreTouch(false);
	}
	
	public void show(){
		if(!mShowing){
			mShowing = true;
			if(hasParent()){
				setVisible(true);
			}else{
				// The first show attaches the layer. Later shows find a parent and only set it
				// visible.
				mParent.attachChild(this);
			}
		}
	}
	
	public void dismiss(){
		if(mShowing){
			setVisible(false);
			mShowing = false;
		}
	}
	
	/**
	 * Unlike dismiss, exit detaches the layer from mParent; both clear mShowing so a later show
	 * runs again.
	 */
	public void exit(){
		if(mShowing){
			mParent.detachChild(this);
			mShowing = false;
		}
	}

	@Override
	public EntityGroup getParent() {
		return mParent;
	}

	public void setParent(Layer pParent) {
		this.mParent = pParent;
	}

	public boolean isShowing() {
		return mShowing;
	}
}
