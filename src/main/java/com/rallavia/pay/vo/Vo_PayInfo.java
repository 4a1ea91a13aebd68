package com.rallavia.pay.vo;

import com.rallavia.pay.PaySdkManager;

/**
 * One pay under way: its pay type, the extra data reported with it and its local pay id.
 */
public class Vo_PayInfo {
	private final String mPropId;
	private final String mExdata;
	private final String mLocalPayId;

	public Vo_PayInfo(String pPropId, String pExdata, String pLocalPayId,
			PaySdkManager.IOnPaySdkListener pOnPaySdkListener) {
		mPropId = pPropId;
		mExdata = pExdata;
		mLocalPayId = pLocalPayId;
	}

	public String getPropId() {
		return mPropId;
	}

	public String getExdata() {
		return mExdata;
	}

	public String getLocalPayId() {
		return mLocalPayId;
	}
}
