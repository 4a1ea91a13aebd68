/*
 * Registers six fonts with FontRes under the keys declared here, as three text-and-number pairs
 * that PayTextGroup looks up by key, so loadFonts must run before such a group is built. Every
 * font uses the default typeface in normal style with the same 20 and true arguments. Text keys
 * pass 512 by 512 as the first two arguments, and number keys pass 128 by 128. Pair 1 draws black
 * text with a red price, pair 2 dark blue with red, and pair 3 one grey for both.
 */
package com.rallavia.bubble.res;

import android.graphics.Color;
import android.graphics.Typeface;

import com.kk.res.FontRes;

public class Fnt {
	public static final String PAY_TEXT_CONTENT1 = "pay_text_content1";//计费提示文字
	public static final String PAY_TEXT_NUMBER1 = "pay_text_number1";
	
	public static final String PAY_TEXT_CONTENT2 = "pay_text_content2";//计费提示文字
	public static final String PAY_TEXT_NUMBER2 = "pay_text_number2";
	
	public static final String PAY_TEXT_CONTENT3 = "pay_text_content3";//计费提示文字
	public static final String PAY_TEXT_NUMBER3 = "pay_text_number3";
	public static void loadFonts() {
		FontRes.loadFont(512, 512, Typeface.create(Typeface.DEFAULT,
				Typeface.NORMAL), 20, true, Color.parseColor("#000000"),PAY_TEXT_CONTENT1);
		FontRes.loadFont(128, 128, Typeface.create(Typeface.DEFAULT,
				Typeface.NORMAL), 20, true, Color.parseColor("#da0f14"),PAY_TEXT_NUMBER1);
		FontRes.loadFont(512, 512, Typeface.create(Typeface.DEFAULT,
				Typeface.NORMAL), 20, true, Color.parseColor("#273450"),PAY_TEXT_CONTENT2);
		FontRes.loadFont(128, 128, Typeface.create(Typeface.DEFAULT,
				Typeface.NORMAL), 20, true, Color.parseColor("#de2d31"),PAY_TEXT_NUMBER2);
		FontRes.loadFont(512, 512, Typeface.create(Typeface.DEFAULT,
				Typeface.NORMAL), 20, true, Color.parseColor("#c7c9cd"),PAY_TEXT_CONTENT3);
		FontRes.loadFont(128, 128, Typeface.create(Typeface.DEFAULT,
				Typeface.NORMAL), 20, true, Color.parseColor("#c7c9cd"),PAY_TEXT_NUMBER3);
	}
}
