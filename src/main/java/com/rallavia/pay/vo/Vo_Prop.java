package com.rallavia.pay.vo;

/**
 * A pay type from the config: what it shows, whether the pay waits for the carrier's answer, and
 * its SMS list.
 */
public class Vo_Prop {
	private final Vo_PropSmsInfo mVoPropSmsInfo;
	private final boolean mWaitResult;
	private final Vo_Sms[] mVoSmsArray;

	public Vo_Prop(Vo_PropSmsInfo pVoPropSmsInfo, boolean pWaitResult, Vo_Sms[] pVoSmsArray) {
		mVoPropSmsInfo = pVoPropSmsInfo;
		mWaitResult = pWaitResult;
		mVoSmsArray = pVoSmsArray;
	}

	public Vo_PropSmsInfo getVoPropSmsInfo() {
		return mVoPropSmsInfo;
	}

	public boolean isWaitResult() {
		return mWaitResult;
	}

	public Vo_Sms[] getVoSmsArray() {
		return mVoSmsArray;
	}
}
