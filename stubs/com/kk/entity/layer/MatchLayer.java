// Stand-in for the com.kk 2D engine: a layer that matches the camera.
package com.kk.entity.layer;

import com.kk.entity.scene.Scene;

public class MatchLayer extends Layer {
	public MatchLayer(Scene pScene) {
		super(pScene);
	}
}
