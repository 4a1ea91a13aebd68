// Stand-in for the com.kk 2D engine: a filled rectangle in the entity's colour.
package com.kk.entity.primitive;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.kk.entity.Entity;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends Entity {
	public Rectangle(float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	@Override
	protected void onManagedDraw(Canvas pCanvas, float pAlpha) {
		Paint paint = new Paint();
		paint.setColor(argb(pAlpha, mRed, mGreen, mBlue));
		pCanvas.drawRect(0, 0, mWidth, mHeight, paint);
	}
}
