// Stand-in for the com.kk 2D engine: a line of text in a font, sized from the font and the text.
package com.kk.entity.text;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.kk.entity.Entity;
import com.kk.opengl.font.Font;
import com.kk.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private final int mMaxLength;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(float pX, float pY, Font pFont, CharSequence pText, int pMaxLength,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mMaxLength = pMaxLength;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(CharSequence pText) {
		if (pText.length() > mMaxLength) {
			throw new IllegalArgumentException("text longer than " + mMaxLength + ": " + pText);
		}
		mText = pText;
		mWidth = mFont.newPaint().measureText(pText.toString());
		mHeight = mFont.getSize() * 1.25f;
	}

	@Override
	protected void onManagedDraw(Canvas pCanvas, float pAlpha) {
		Paint paint = mFont.newPaint();
		int color = mFont.getColor();
		paint.setColor(argb(pAlpha * Color.alpha(color) / 255f, mRed * Color.red(color) / 255f,
				mGreen * Color.green(color) / 255f, mBlue * Color.blue(color) / 255f));
		pCanvas.drawText(mText.toString(), 0, mFont.getSize(), paint);
	}
}
