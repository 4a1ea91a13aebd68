/*
 * AnimatedSprite subclass whose constructors pass straight to the parent: one with an explicit
 * width and height, one without a size, and one that also puts the sprite at the origin.
 */
package com.rallavia.bubble.entity;

import com.kk.entity.sprite.AnimatedSprite;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class PackageSprite extends AnimatedSprite{

	public PackageSprite(float pX, float pY, float pWidth, float pHeight, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegionName, pVertexBufferObjectManager);
		
		
	}
	public PackageSprite(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);

	}
	public PackageSprite(String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// Puts the sprite at (0, 0), so the caller positions it later.
		this(0,0, pTextureRegionName, pVertexBufferObjectManager);
	}
}
