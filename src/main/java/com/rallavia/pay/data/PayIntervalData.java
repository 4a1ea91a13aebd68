/*
 * Stores the minimum gap between two pays in the klw_pay preferences, in milliseconds. It reads 0
 * until set, and VoSdkManager sets it from the config's seconds times 1000.
 */
package com.rallavia.pay.data;

import android.content.Context;

/**
 * The stored shortest time between two pays, in milliseconds.
 */
public class PayIntervalData {
	private static final String PREFS_NAME = "klw_pay";
	private static final String KEY_PAY_INTERVAL = "payInterval";

	public static long getPayInterval(Context pContext) {
		return pContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(KEY_PAY_INTERVAL, 0);
	}

	public static void setPayInterval(Context pContext, long pPayInterval) {
		pContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putLong(KEY_PAY_INTERVAL, pPayInterval).apply();
	}
}
