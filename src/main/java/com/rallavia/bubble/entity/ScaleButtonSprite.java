/*
 * Button that gives press feedback by scaling: it shrinks to 90% while pressed and returns to full
 * size in the normal state. Its constructors forward to the parent for each way of supplying
 * textures, with or without a click listener: separate normal, pressed and disabled regions, a
 * tiled region, or a region name. Only changeState adds behavior, and all drawing and click
 * handling stay in the parent classes.
 */
package com.rallavia.bubble.entity;

import com.kk.entity.sprite.ButtonSprite;
import com.kk.opengl.texture.region.ITextureRegion;
import com.kk.opengl.texture.region.ITiledTextureRegion;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class ScaleButtonSprite extends AnimatedButtonSprite{

	/**
	 * This form takes separate regions for the normal, pressed and disabled looks plus a click
	 * handler.
	 */
	public ScaleButtonSprite(float pX, float pY,
			ITextureRegion pNormalTextureRegion,
			ITextureRegion pPressedTextureRegion,
			ITextureRegion pDisabledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			ButtonSprite.OnClickListener pOnClickListener) {
		super(pX, pY, pNormalTextureRegion, pPressedTextureRegion,
				pDisabledTextureRegion, pVertexBufferObjectManager,
				pOnClickListener);
	}

	public ScaleButtonSprite(float pX, float pY,
			ITextureRegion pNormalTextureRegion,
			ITextureRegion pPressedTextureRegion,
			ITextureRegion pDisabledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pNormalTextureRegion, pPressedTextureRegion,
				pDisabledTextureRegion, pVertexBufferObjectManager);
	}

	public ScaleButtonSprite(float pX, float pY,
			ITextureRegion pNormalTextureRegion,
			ITextureRegion pPressedTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			ButtonSprite.OnClickListener pOnClickListener) {
		super(pX, pY, pNormalTextureRegion, pPressedTextureRegion,
				pVertexBufferObjectManager, pOnClickListener);
	}

	public ScaleButtonSprite(float pX, float pY,
			ITextureRegion pNormalTextureRegion,
			ITextureRegion pPressedTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pNormalTextureRegion, pPressedTextureRegion,
				pVertexBufferObjectManager);
	}

	/**
	 * This form takes only a normal region, so the scale change is the only visible press
	 * feedback.
	 */
	public ScaleButtonSprite(float pX, float pY,
			ITextureRegion pNormalTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			ButtonSprite.OnClickListener pOnClickListener) {
		super(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager,
				pOnClickListener);
	}

	public ScaleButtonSprite(float pX, float pY,
			ITextureRegion pNormalTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager);
	}

	public ScaleButtonSprite(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			ButtonSprite.OnClickListener pOnClickListener) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager,
				pOnClickListener);
	}

	public ScaleButtonSprite(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * This form takes a texture region name instead of a region object.
	 */
	public ScaleButtonSprite(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager,
			ButtonSprite.OnClickListener pOnClickListener) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager,
				pOnClickListener);
	}

	public ScaleButtonSprite(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
	}


	/**
	 * A call with the current state does nothing, so repeated touch events don't reapply the
	 * scale. States other than NORMAL and PRESSED are recorded but leave the scale as it is, so a
	 * button disabled while pressed stays at 0.9.
	 */
	@Override
	protected void changeState(final ButtonSprite.State pState){
		if(pState != this.getState()){
			this.setState(pState);
			if (pState == ButtonSprite.State.NORMAL) {
				this.setScale(1f);
			}else if(pState == ButtonSprite.State.PRESSED){
				// The scale of 0.9 is applied around the parent's scale center.
				this.setScale(0.9f);
			}
		}
	}
	
}
