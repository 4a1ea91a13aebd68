/*
 * Popup group tied to a parent group: the first show attaches it, dismiss only hides it, and exit
 * detaches it. The isShow flag makes repeated show, dismiss or exit calls do nothing.
 */
package com.rallavia.bubble.entity;

import com.kk.entity.group.EntityGroup;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class TipGroup extends EntityGroup{

	protected VertexBufferObjectManager mVertexBufferObjectManager = getVertexBufferObjectManager();
	
	private EntityGroup mParent;
	
	private boolean isShow = false;

	public TipGroup(EntityGroup pParent) {
		super(pParent.getScene());
		this.mParent = pParent;
	}
	
	public void show(){
		if(!isShow){
			isShow = true;
			// After a dismiss the group is still attached, so show only makes it visible again.
			if(!this.hasParent()){
				mParent.attachChild(this);
			}else{
				this.setVisible(true);
			}
		}		
	}
	
	public void dismiss(){
		if(isShow){
			isShow = false;
			this.setVisible(false);
		}
	}
	
	public void exit(){
		// A tip that is already dismissed stays attached but hidden, because isShow is false and
		// exit does nothing.
		if(isShow){
			isShow = false;
			mParent.detachChild(this);
		}
	}

	public boolean isShow() {
		return isShow;
	}


	public EntityGroup getmParent() {
		return mParent;
	}
	

}
