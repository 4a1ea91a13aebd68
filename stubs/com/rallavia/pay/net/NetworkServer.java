// Stand-in for the pay server, which can't be had here: it records each report in the log (tag
// NetworkServer), sends nothing over the network and has no net code to give.
package com.rallavia.pay.net;

import android.util.Log;

import com.rallavia.pay.PaySdkManager;

public class NetworkServer {
	private static final String TAG = "NetworkServer";
	/** No net code: any answer other than -2 means it is not ready. */
	private static final int NO_NET_CODE = -1;

	public NetworkServer(PaySdkManager pPaySdkManager) {
	}

	public void activate(String pImei, String pImsi, String pAppId, String pChannel) {
		Log.i(TAG, "activate imei=" + pImei + " imsi=" + pImsi + " appId=" + pAppId + " channel=" + pChannel);
	}

	public void sendPay(int pType, int pStep, String pPropId, float pFee, String pExtdata, String pLocalPayId) {
		Log.i(TAG, "pay step=" + pStep + " propId=" + pPropId + " fee=" + pFee + " extdata=" + pExtdata
				+ " localPayId=" + pLocalPayId);
	}

	public int initNetCode() {
		Log.i(TAG, "initNetCode: none");
		return NO_NET_CODE;
	}
}
