/*
 * Builds the game's clickable sprites by passing every constructor straight to ButtonSprite, with
 * no state or behaviour of its own. The region overloads all end in the first constructor. A
 * missing pressed region, disabled region or listener is filled with null, so ButtonSprite alone
 * decides how absent states are drawn. The tiled overloads feed the same constructor, and the name
 * overloads use ButtonSprite's own name forms.
 */
package com.rallavia.bubble.entity;

import com.kk.entity.sprite.ButtonSprite;
import com.kk.opengl.texture.region.ITextureRegion;
import com.kk.opengl.texture.region.ITiledTextureRegion;
import com.kk.opengl.vbo.VertexBufferObjectManager;

/**
 * The game's button base: a ButtonSprite from one to three state regions, one tiled region or a
 * region name.
 */
public class AnimatedButtonSprite extends ButtonSprite {

	public AnimatedButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion,
			ITextureRegion pPressedTextureRegion, ITextureRegion pDisabledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, ButtonSprite.OnClickListener pOnClickListener) {
		// Every region-based overload ends here, and a null pressed region, disabled region or
		// listener is passed on unchanged.
		super(pX, pY, pNormalTextureRegion, pPressedTextureRegion, pDisabledTextureRegion,
				pVertexBufferObjectManager, pOnClickListener);
	}

	public AnimatedButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion,
			ITextureRegion pPressedTextureRegion, ITextureRegion pDisabledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// Same as the full form, with no click listener.
		this(pX, pY, pNormalTextureRegion, pPressedTextureRegion, pDisabledTextureRegion,
				pVertexBufferObjectManager, null);
	}

	public AnimatedButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion,
			ITextureRegion pPressedTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,
			ButtonSprite.OnClickListener pOnClickListener) {
		// No disabled region, so null is passed in its place.
		this(pX, pY, pNormalTextureRegion, pPressedTextureRegion, null, pVertexBufferObjectManager,
				pOnClickListener);
	}

	public AnimatedButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion,
			ITextureRegion pPressedTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		// Normal and pressed regions only, with neither a disabled region nor a listener.
		this(pX, pY, pNormalTextureRegion, pPressedTextureRegion, null, pVertexBufferObjectManager, null);
	}

	public AnimatedButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, ButtonSprite.OnClickListener pOnClickListener) {
		// A single region serves every state ButtonSprite draws.
		this(pX, pY, pNormalTextureRegion, null, null, pVertexBufferObjectManager, pOnClickListener);
	}

	public AnimatedButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pNormalTextureRegion, null, null, pVertexBufferObjectManager, null);
	}

	public AnimatedButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, ButtonSprite.OnClickListener pOnClickListener) {
		// The only seven-argument constructor is the first one, so the tiled region lands there as
		// the normal region, with null pressed and disabled regions.
		this(pX, pY, pTiledTextureRegion, null, null, pVertexBufferObjectManager, pOnClickListener);
	}

	public AnimatedButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTiledTextureRegion, null, null, pVertexBufferObjectManager, null);
	}

	public AnimatedButtonSprite(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager, ButtonSprite.OnClickListener pOnClickListener) {
		// The name is handed to ButtonSprite's own name form, and nothing here resolves it.
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager, pOnClickListener);
	}

	public AnimatedButtonSprite(float pX, float pY, String pTextureRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegionName, pVertexBufferObjectManager);
	}
}
