// Stand-in for an outside pay SDK that can't be had here: every pay gets ExternalPayAnswer's answer.
package com.rallavia.pay.external;

import com.rallavia.pay.PaySdkManager;

public class EpayYiSouSdk {
	private final PaySdkManager mPaySdkManager;

	public EpayYiSouSdk(PaySdkManager pPaySdkManager) {
		mPaySdkManager = pPaySdkManager;
	}

	public void pay(String pPropId, String pSmsContent, int pPoint, String pExdata, String pLocalPayId) {
		ExternalPayAnswer.answer(mPaySdkManager, pPropId, pLocalPayId);
	}
}
