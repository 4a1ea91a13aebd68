/*
 * Carries one payment request: the channel type, price text, confirm label, service phone and the
 * SMS tag that PayTextGroup reads. The constructor sets only the type.
 */
package com.rallavia.bubble.pay.vo;

public class Vo_Pay {
	private String mPayType = "101";//通道类型
	private String mPrice = "";//价格
	private String confirmName  = "确定";//确定按钮显示类型
	private String mServicesPhone = "";
	private int smsTag = 1;//短信格式类型 1-5
	
	
	public Vo_Pay(String pPayType){
		mPayType = pPayType;
	}

	public String getmServicesPhone() {
		return mServicesPhone;
	}

	public void setmServicesPhone(String mServicesPhone) {
		this.mServicesPhone = mServicesPhone;
	}

	/**
	 * 支付方式
	 * @return
	 */
	public String getmPayType() {
		return mPayType;
	}

	/**
	 * 支付方式
	 * @param mPayType
	 */
	public void setmPayType(String mPayType) {
		this.mPayType = mPayType;
	}

	/**
	 * 价格
	 * @return
	 */
	public String getmPrice() {
		return mPrice;
	}

	/**
	 * 价格
	 * @param mPrice
	 */
	public void setmPrice(String mPrice) {
		this.mPrice = mPrice;
	}

	
	public int getSmsTag() {
		return smsTag;
	}

	public void setSmsTag(int smsTag) {
		this.smsTag = smsTag;
	}

	/**
	 * 确认按钮的显示
	 * @return
	 */
	public String getConfirmName() {
		// The label is derived from the type and written back into the field. Types 104 to 107,
		// 109 and 110 give "立即获取", and 108 gives "继续游戏". Any other type returns the stored label,
		// which is "确定" unless set. A label set for a matching type is overwritten on the next
		// call, and a null type throws NullPointerException.
		if (mPayType.equals("104") || mPayType.equals("109")|| mPayType.equals("110")
				||mPayType.equals("107") || mPayType.equals("105")
				||mPayType.equals("106")) {
			confirmName = "立即获取";
		}else if (mPayType.equals("108")) {
			confirmName = "继续游戏";
		}
		return confirmName;
	}

	public void setConfirmName(String confirmName) {
		this.confirmName = confirmName;
	}
	
	
	
	
}
