/*
 * Caches the music and sound switches in public static fields, filled by init from the
 * options_audio preferences. Until init runs, both fields read true.
 */
package com.rallavia.bubble.util;

import android.app.Activity;
import android.content.Context;

/**
 * The stored music and sound switches, both on unless stored otherwise.
 */
public class OptionsAudioData {
	private static final String PREFS_NAME = "options_audio";
	private static final String KEY_MUSIC_ON = "isMusicOn";
	private static final String KEY_SOUND_ON = "isSoundOn";

	public static boolean isMusicOn = true;
	public static boolean isSoundOn = true;

	public static void init(Activity pActivity) {
		// Music is read through isMusicOn(Activity), and sound is read directly with the same true
		// default.
		isMusicOn = isMusicOn(pActivity);
		isSoundOn = pActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_SOUND_ON, true);
	}

	public static boolean isMusicOn(Activity pActivity) {
		return pActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_MUSIC_ON, true);
	}
}
