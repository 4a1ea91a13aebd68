// Stand-in for the com.kk 2D engine: a PNG under assets cut into columns x rows tiles. The
// picture is decoded the first time it is drawn.
package com.kk.opengl.texture.region;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final AssetManager mAssets;
	private final String mFile;
	private final int mColumns, mRows;
	private final float mTileWidth, mTileHeight;
	private Bitmap mBitmap;

	public TiledTextureRegion(AssetManager pAssets, String pFile, int pImageWidth, int pImageHeight,
			int pColumns, int pRows) {
		mAssets = pAssets;
		mFile = pFile;
		mColumns = pColumns;
		mRows = pRows;
		mTileWidth = pImageWidth / (float) pColumns;
		mTileHeight = pImageHeight / (float) pRows;
	}

	@Override
	public float getWidth() {
		return mTileWidth;
	}

	@Override
	public float getHeight() {
		return mTileHeight;
	}

	@Override
	public int getTileCount() {
		return mColumns * mRows;
	}

	@Override
	public void drawTile(Canvas pCanvas, int pTileIndex, float pWidth, float pHeight, Paint pPaint) {
		if (mBitmap == null) {
			try (InputStream in = mAssets.open(mFile)) {
				mBitmap = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				throw new IllegalStateException("cannot read " + mFile, e);
			}
		}
		if (mBitmap == null) {
			return;
		}
		int column = pTileIndex % mColumns, row = pTileIndex / mColumns;
		Rect source = new Rect(Math.round(column * mTileWidth), Math.round(row * mTileHeight),
				Math.round((column + 1) * mTileWidth), Math.round((row + 1) * mTileHeight));
		pCanvas.drawBitmap(mBitmap, source, new RectF(0, 0, pWidth, pHeight), pPaint);
	}
}
