package com.rallavia.pay;

import android.app.Activity;

import com.rallavia.pay.util.InfoUtil;
import com.rallavia.pay.vo.Vo_PropSmsInfo;

/**
 * The pay SDK's entry: one PaySdkManager for the activity that init was given.
 */
public class KlwPaySdk {
	private static PaySdkManager mPaySdkManager;

	public static void init(Activity pActivity) {
		mPaySdkManager = new PaySdkManager(pActivity);
	}

	/** Reports the device to the pay server. */
	public static void activate() {
		Activity activity = mPaySdkManager.getActivity();
		mPaySdkManager.getNetworkServer().activate(InfoUtil.getIMEI(activity), InfoUtil.getIMSI(activity),
				InfoUtil.getAppId(activity), InfoUtil.getChannel(activity));
	}

	public static void pay(String pPropId, PaySdkManager.IOnPaySdkListener pOnPaySdkListener) {
		mPaySdkManager.pay(pPropId, pOnPaySdkListener);
	}

	public static void destroy() {
		mPaySdkManager.destroy();
	}

	public static Vo_PropSmsInfo getVoPropSmsInfo(String pPayType) {
		return mPaySdkManager.getVoSdkManager().getVoPropSmsInfo(pPayType);
	}
}
