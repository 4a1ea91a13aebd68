/*
 * Gathers the identifiers that activate reports: IMEI and IMSI from TelephonyManager, and the app
 * id and channel from the application's manifest meta-data. Each getter returns an empty string in
 * place of null. The telephony getters also turn any RuntimeException, including a
 * SecurityException when the phone-state permission is missing, into an empty string.
 */
package com.rallavia.pay.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

/**
 * The phone's IMEI and IMSI, and the app id and channel from the manifest's meta-data. What cannot
 * be read is empty.
 */
public class InfoUtil {
	public static final String META_APP_ID = "KLW_APP_ID";
	public static final String META_CHANNEL = "KLW_CHANNEL";

	public static String getIMEI(Context pContext) {
		try {
			return emptyIfNull(getTelephonyManager(pContext).getImei());
		} catch (RuntimeException e) {
			return "";
		}
	}

	public static String getIMSI(Context pContext) {
		try {
			return emptyIfNull(getTelephonyManager(pContext).getSubscriberId());
		} catch (RuntimeException e) {
			return "";
		}
	}

	public static String getAppId(Context pContext) {
		return getMetaData(pContext, META_APP_ID);
	}

	public static String getChannel(Context pContext) {
		return getMetaData(pContext, META_CHANNEL);
	}

	private static TelephonyManager getTelephonyManager(Context pContext) {
		return (TelephonyManager) pContext.getSystemService(Context.TELEPHONY_SERVICE);
	}

	private static String getMetaData(Context pContext, String pKey) {
		try {
			Bundle metaData = pContext.getPackageManager().getApplicationInfo(pContext.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			// String.valueOf turns any meta-data type into text, so a number set in the manifest
			// comes back as its digits.
			return metaData == null || metaData.get(pKey) == null ? "" : String.valueOf(metaData.get(pKey));
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	private static String emptyIfNull(String pValue) {
		return pValue == null ? "" : pValue;
	}
}
