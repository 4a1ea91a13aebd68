/*
 * An empty layer on the game layer's scene; GameLayer attaches it last, so dialogs added to it
 * draw above everything else.
 */
package com.rallavia.bubble.game.layer;

import com.rallavia.bubble.entity.PackageLayer;

public class DialogLayer extends PackageLayer{

	public DialogLayer(GameLayer gameLayer) {
		super(gameLayer.getScene());
	}

}
