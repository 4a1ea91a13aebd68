package com.rallavia.pay;

/**
 * Asks the pay server for the net code; -2 means it is ready.
 */
public class InitNetCodeThread extends Thread {
	private final PaySdkManager mPaySdkManager;

	public InitNetCodeThread(PaySdkManager pPaySdkManager) {
		mPaySdkManager = pPaySdkManager;
	}

	@Override
	public void run() {
		int result = mPaySdkManager.getNetworkServer().initNetCode();
		mPaySdkManager.getVoSdkManager().setInitNetCodeResult(result);
	}
}
