/*
 * Sends each SMS through SmsManager with a one-shot broadcast PendingIntent, and counts the
 * carrier's sent results per local pay id in a receiver registered on the activity. A pay is
 * settled only once. The first result that is not OK calls payStep3Fail with 1005. The result that
 * brings the OK count up to the pay's SMS count records the pay as paid through PayResultManager
 * and then calls payStep4. destroy must run to unregister the receiver.
 */
package com.rallavia.pay.sms;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

import com.rallavia.pay.PaySdkManager;
import com.rallavia.pay.manager.PayResultManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Pays by SMS. The carrier answers each SMS through its sent PendingIntent: a pay is paid when all
 * its SMS come back RESULT_OK, and failed at the first other answer.
 */
public class SmsSdk {
	public static final String ACTION_SMS_SENT = "com.rallavia.pay.SMS_SENT";
	private static final String EXTRA_PROP_ID = "propId";
	private static final String EXTRA_LOCAL_PAY_ID = "localPayId";
	private static final String EXTRA_SMS_COUNT = "smsCount";
	private final PaySdkManager mPaySdkManager;
	/**
	 * OK results so far, keyed by local pay id.
	 */
	private final Map<String, Integer> mSentOkCounts = new HashMap<String, Integer>();
	/**
	 * Pays already settled, whose further results are ignored.
	 */
	private final Set<String> mSettledPayIds = new HashSet<String>();
	private int mRequestCode;

	private final BroadcastReceiver mSentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context pContext, Intent pIntent) {
			onSmsSent(pIntent, getResultCode());
		}
	};

	public SmsSdk(PaySdkManager pPaySdkManager) {
		mPaySdkManager = pPaySdkManager;
		// RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the receiver.
		mPaySdkManager.getActivity().registerReceiver(mSentReceiver, new IntentFilter(ACTION_SMS_SENT),
				Context.RECEIVER_NOT_EXPORTED);
	}

	public void sendSms(int pType, String pAddress, String pContent, String pPropId, int pPoint, String pExdata,
			String pLocalPayId, int pSmsCount, int pSmsIndex) {
		Activity activity = mPaySdkManager.getActivity();
		// setPackage limits the broadcast to this app.
		Intent sent = new Intent(ACTION_SMS_SENT).setPackage(activity.getPackageName())
				.putExtra(EXTRA_PROP_ID, pPropId).putExtra(EXTRA_LOCAL_PAY_ID, pLocalPayId)
				.putExtra(EXTRA_SMS_COUNT, pSmsCount);
		// A new request code per SMS keeps each PendingIntent distinct. Extras are not part of
		// PendingIntent matching, so a reused code with the same action and package would return
		// the earlier intent and its old extras.
		PendingIntent sentIntent = PendingIntent.getBroadcast(activity, ++mRequestCode, sent,
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
		SmsManager.getDefault().sendTextMessage(pAddress, null, pContent, sentIntent, null);
	}

	private void onSmsSent(Intent pIntent, int pResultCode) {
		String propId = pIntent.getStringExtra(EXTRA_PROP_ID);
		String localPayId = pIntent.getStringExtra(EXTRA_LOCAL_PAY_ID);
		// Drops results that carry no pay id, and every result after the pay is settled.
		if (localPayId == null || mSettledPayIds.contains(localPayId)) {
			return;
		}
		if (pResultCode != Activity.RESULT_OK) {
			mSettledPayIds.add(localPayId);
			mPaySdkManager.payStep3Fail(PayResultManager.CODE_SMS_FAILED);
			return;
		}
		// For a pay of 3 SMS the count goes 1, 2, 3, and only the third OK settles the pay.
		int sentOk = mSentOkCounts.containsKey(localPayId) ? mSentOkCounts.get(localPayId) + 1 : 1;
		mSentOkCounts.put(localPayId, sentOk);
		// A missing count extra reads as 1, so a single OK settles the pay.
		if (sentOk >= pIntent.getIntExtra(EXTRA_SMS_COUNT, 1)) {
			mSettledPayIds.add(localPayId);
			mPaySdkManager.getPayResultManager().setPayOk(propId, localPayId, true);
			mPaySdkManager.payStep4(propId);
		}
	}

	public void destroy() {
		// Must be called once the SDK is done, since the receiver was registered in the
		// constructor.
		mPaySdkManager.getActivity().unregisterReceiver(mSentReceiver);
	}
}
