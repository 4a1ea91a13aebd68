/*
 * Polls the shared VoSdkManager off the main thread every 500 ms until the net-code result becomes
 * -2 or 10 seconds pass. It then posts delayPayThreadEnd to the main looper with the prop, local
 * pay id and listener it was built with. The post happens in both cases, so the end call does not
 * itself show whether the code became ready.
 */
package com.rallavia.pay;

import android.os.Handler;
import android.os.Looper;

/**
 * Waits up to WAIT_MILLIS for the net code, then hands the pay back on the main thread.
 */
public class DelayPayThread extends Thread {
	private static final long WAIT_MILLIS = 10000;
	private static final long POLL_MILLIS = 500;
	private final PaySdkManager mPaySdkManager;
	private final String mPropId;
	private final String mLocalPayId;
	private final PaySdkManager.IOnPaySdkListener mOnPaySdkListener;

	public DelayPayThread(PaySdkManager pPaySdkManager, String pPropId, String pLocalPayId,
			PaySdkManager.IOnPaySdkListener pOnPaySdkListener) {
		mPaySdkManager = pPaySdkManager;
		mPropId = pPropId;
		mLocalPayId = pLocalPayId;
		mOnPaySdkListener = pOnPaySdkListener;
	}

	@Override
	public void run() {
		try {
			// At most 20 sleeps (10000 / 500). The result is checked before each sleep, so a code
			// that is already ready posts at once.
			for (long waited = 0; waited < WAIT_MILLIS
					&& mPaySdkManager.getVoSdkManager().getInitNetCodeResult() != -2; waited += POLL_MILLIS) {
				Thread.sleep(POLL_MILLIS);
			}
		} catch (InterruptedException e) {
			// Restores the interrupt flag and falls through to the post, so an interrupted wait
			// still hands the pay back.
			Thread.currentThread().interrupt();
		}
		// Posting to the main looper lets the end step work with dialogs and the activity.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mPaySdkManager.delayPayThreadEnd(mPropId, mLocalPayId, mOnPaySdkListener);
			}
		});
	}
}
