// Stand-in for the Umeng game analytics SDK: the served jars have no updateOnlineConfig, so the
// calls the game makes are only logged (tag UMGameAgent).
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	public static void setDebugMode(boolean pDebugMode) {
		Log.i(TAG, "setDebugMode " + pDebugMode);
	}

	public static void init(Context pContext) {
		Log.i(TAG, "init");
	}

	public static void updateOnlineConfig(Context pContext) {
		Log.i(TAG, "updateOnlineConfig");
	}

	public static void onResume(Context pContext) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context pContext) {
		Log.i(TAG, "onPause");
	}

	public static void onKillProcess(Context pContext) {
		Log.i(TAG, "onKillProcess");
	}
}
