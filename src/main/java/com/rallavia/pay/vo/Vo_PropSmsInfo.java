package com.rallavia.pay.vo;

/**
 * What a pay type shows the player: its price in yuan, the services phone and the SMS notice
 * format (1-5).
 */
public class Vo_PropSmsInfo {
	private final String mPropId;
	private final String mPrice;
	private final String mServicesPhone;
	private final int mSmsTag;

	public Vo_PropSmsInfo(String pPropId, String pPrice, String pServicesPhone, int pSmsTag) {
		mPropId = pPropId;
		mPrice = pPrice;
		mServicesPhone = pServicesPhone;
		mSmsTag = pSmsTag;
	}

	public String getPropId() {
		return mPropId;
	}

	public String getPrice() {
		return mPrice;
	}

	public String getServicesPhone() {
		return mServicesPhone;
	}

	public int getSmsTag() {
		return mSmsTag;
	}
}
