// Part of the stand-ins for the outside pay SDKs, which can't be had here: how they answer a pay.
// They answer unpaid; only a test's own call to answerPaid makes them answer paid.
package com.rallavia.pay.external;

import com.rallavia.pay.PaySdkManager;
import com.rallavia.pay.manager.PayResultManager;

public class ExternalPayAnswer {
	private static volatile boolean sAnswerPaid = false;

	/** For tests only. */
	public static void answerPaid(boolean pAnswerPaid) {
		sAnswerPaid = pAnswerPaid;
	}

	static void answer(PaySdkManager pPaySdkManager, String pPropId, String pLocalPayId) {
		if (sAnswerPaid) {
			pPaySdkManager.getPayResultManager().setPayOk(pPropId, pLocalPayId, true);
			pPaySdkManager.payStep4(pPropId);
		} else {
			pPaySdkManager.payStep3Fail(PayResultManager.CODE_NOT_PAID);
		}
	}
}
