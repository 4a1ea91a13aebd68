// Stand-in for the com.kk 2D engine: fonts by key. The atlas size and antialias flag only mattered
// to the engine's OpenGL text and are not kept.
package com.kk.res;

import android.graphics.Typeface;

import com.kk.opengl.font.Font;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FontRes {
	private static final Map<String, Font> FONTS = new ConcurrentHashMap<String, Font>();

	public static void loadFont(int pTextureWidth, int pTextureHeight, Typeface pTypeface, float pSize,
			boolean pAntiAlias, int pColor, String pKey) {
		FONTS.put(pKey, new Font(pTypeface, pSize, pColor));
	}

	public static Font getFont(String pKey) {
		Font font = FONTS.get(pKey);
		if (font == null) {
			throw new IllegalArgumentException("no font named " + pKey);
		}
		return font;
	}
}
