/*
 * MatchLayer base that gives subclasses the shared constants through IConstant and a cached vertex
 * buffer object manager for building sprites.
 */
package com.rallavia.bubble.entity;

import com.kk.entity.layer.MatchLayer;
import com.kk.entity.scene.Scene;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.rallavia.bubble.util.IConstant;

public class PackageLayer extends MatchLayer implements IConstant{

	protected VertexBufferObjectManager mVertexBufferObjectManager = getVertexBufferObjectManager();
	
	public PackageLayer(Scene pScene) {
		super(pScene);
	}

}
