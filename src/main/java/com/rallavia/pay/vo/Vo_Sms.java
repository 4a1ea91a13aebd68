package com.rallavia.pay.vo;

/**
 * One SMS of a pay: where it goes, what it says and the fee point it stands for.
 */
public class Vo_Sms {
	private final String mAddress;
	private final String mSmsContent;
	private final int mPoint;

	public Vo_Sms(String pAddress, String pSmsContent, int pPoint) {
		mAddress = pAddress;
		mSmsContent = pSmsContent;
		mPoint = pPoint;
	}

	public String getAddress() {
		return mAddress;
	}

	public String getSmsContent() {
		return mSmsContent;
	}

	public int getPoint() {
		return mPoint;
	}
}
