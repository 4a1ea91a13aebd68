/*
 * Writes pay SDK messages to Android's verbose log under one tag.
 */
package com.rallavia.pay.util;

import android.util.Log;

public class LogPaySdk {
	private static final String TAG = "LogPaySdk";

	public static void v(String pMessage) {
		Log.v(TAG, pMessage);
	}
}
