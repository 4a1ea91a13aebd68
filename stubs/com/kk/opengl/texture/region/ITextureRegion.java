// Stand-in for the com.kk 2D engine: an image region, drawn one tile at a time on a Canvas.
package com.kk.opengl.texture.region;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface ITextureRegion {
	float getWidth();

	float getHeight();

	void drawTile(Canvas pCanvas, int pTileIndex, float pWidth, float pHeight, Paint pPaint);
}
