/*
 * Keeps running fee totals in the klw_pay_fee preferences under keys named for the current day and
 * month, so a new day or month starts from 0 without any reset. initPayFeeMax must run after the
 * config is loaded. Before that both caps are 0, and every check reports over, since a total of 0
 * is already at the cap.
 */
package com.rallavia.pay.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.rallavia.pay.PaySdkManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The fees paid today and this month, stored, against the config's caps.
 */
public class PayFeeMaxManager {
	private static final String PREFS_NAME = "klw_pay_fee";
	private final PaySdkManager mPaySdkManager;
	private float mDayFeeMax;
	private float mMonthFeeMax;

	public PayFeeMaxManager(PaySdkManager pPaySdkManager) {
		mPaySdkManager = pPaySdkManager;
	}

	public void initPayFeeMax() {
		mDayFeeMax = mPaySdkManager.getVoSdkManager().getDayFeeMax();
		mMonthFeeMax = mPaySdkManager.getVoSdkManager().getMonthFeeMax();
	}

	public boolean isOverDayMax() {
		// Reaching the cap counts as over: with a cap of 30 and 30 already paid today, no further
		// pay passes.
		return getFee(dayKey()) >= mDayFeeMax;
	}

	public boolean isOverMonthMax() {
		return getFee(monthKey()) >= mMonthFeeMax;
	}

	/** Counts a paid fee, in yuan, for today and for this month. */
	public void addFee(float pFee) {
		// Each key is read and increased, then both are written with one apply. For example, 2
		// paid on top of 6 today stores 8.
		prefs().edit().putFloat(dayKey(), getFee(dayKey()) + pFee)
				.putFloat(monthKey(), getFee(monthKey()) + pFee).apply();
	}

	private float getFee(String pKey) {
		return prefs().getFloat(pKey, 0);
	}

	private SharedPreferences prefs() {
		return mPaySdkManager.getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private static String dayKey() {
		// Locale.US keeps the key's digits the same whatever the device language; the key is "day"
		// followed by yyyyMMdd.
		return "day" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
	}

	private static String monthKey() {
		return "month" + new SimpleDateFormat("yyyyMM", Locale.US).format(new Date());
	}
}
