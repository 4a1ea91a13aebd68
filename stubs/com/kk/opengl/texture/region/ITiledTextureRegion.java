// Stand-in for the com.kk 2D engine: an image region cut into tiles of one size.
package com.kk.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
