// Stand-in for the Umeng update SDK, which no registry serves: the calls are only logged (tag
// UmengUpdateAgent) and no update is looked for.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
	private static final String TAG = "UmengUpdateAgent";

	public static void update(Context pContext) {
		Log.i(TAG, "update");
	}

	public static void setUpdateOnlyWifi(boolean pUpdateOnlyWifi) {
		Log.i(TAG, "setUpdateOnlyWifi " + pUpdateOnlyWifi);
	}
}
