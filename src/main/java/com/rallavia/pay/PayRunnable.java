package com.rallavia.pay;

/**
 * A pay waiting for its turn: when it runs it leaves the waiting list and starts the pay.
 */
public class PayRunnable implements Runnable {
	private final PaySdkManager mPaySdkManager;
	private final String mPropId;
	private final String mLocalPayId;
	private final PaySdkManager.IOnPaySdkListener mOnPaySdkListener;

	public PayRunnable(PaySdkManager pPaySdkManager, String pPropId, String pLocalPayId,
			PaySdkManager.IOnPaySdkListener pOnPaySdkListener) {
		mPaySdkManager = pPaySdkManager;
		mPropId = pPropId;
		mLocalPayId = pLocalPayId;
		mOnPaySdkListener = pOnPaySdkListener;
	}

	@Override
	public void run() {
		mPaySdkManager.removePayRunnable(this);
		mPaySdkManager.payStart(mPropId, mLocalPayId, mOnPaySdkListener);
	}
}
