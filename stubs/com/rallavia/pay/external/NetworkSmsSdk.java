// Stand-in for the outside SDK whose server prices and sends the SMS, which can't be had here:
// every pay gets ExternalPayAnswer's answer.
package com.rallavia.pay.external;

import com.rallavia.pay.PaySdkManager;

public class NetworkSmsSdk {
	private final PaySdkManager mPaySdkManager;

	public NetworkSmsSdk(PaySdkManager pPaySdkManager) {
		mPaySdkManager = pPaySdkManager;
	}

	public void sendNetSmsContent(String pPropId, String pSmsContent, int pPoint, String pExdata, String pLocalPayId) {
		ExternalPayAnswer.answer(mPaySdkManager, pPropId, pLocalPayId);
	}
}
