package com.rallavia.pay.manager;

import com.rallavia.pay.PaySdkManager;
import com.rallavia.pay.vo.Vo_PropSmsInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Local pay ids, the listener of each pay, and the answers: code 1000 is paid, any other code a
 * failure with its message.
 */
public class PayResultManager {
	public static final int CODE_PAID = 1000;
	public static final int CODE_CANCELLED = 1001;
	public static final int CODE_NOT_PAID = 1002;
	public static final int CODE_SMS_FAILED = 1005;
	private final PaySdkManager mPaySdkManager;
	private final Map<String, PaySdkManager.IOnPaySdkListener> mListeners = new HashMap<String, PaySdkManager.IOnPaySdkListener>();
	private int mPayCount;
	private String mLastLocalPayId;
	private Vo_PropSmsInfo mVoPropSmsInfo;

	public PayResultManager(PaySdkManager pPaySdkManager) {
		mPaySdkManager = pPaySdkManager;
	}

	public synchronized String createLocalPayId() {
		return System.currentTimeMillis() + "-" + (++mPayCount);
	}

	public void addOnPaylistener(String pLocalPayId, PaySdkManager.IOnPaySdkListener pOnPaySdkListener) {
		mListeners.put(pLocalPayId, pOnPaySdkListener);
		mLastLocalPayId = pLocalPayId;
	}

	/** The pay type of the pay under way. */
	public void setInfo(Vo_PropSmsInfo pVoPropSmsInfo) {
		mVoPropSmsInfo = pVoPropSmsInfo;
	}

	/** Settles a pay: paid counts its fee and answers 1000; unpaid answers a failure. */
	public void setPayOk(String pPropId, String pLocalPayId, boolean pIsPaid) {
		if (pIsPaid) {
			Vo_PropSmsInfo info = mPaySdkManager.getVoSdkManager().getVoPropSmsInfo(pPropId);
			mPaySdkManager.getPayFeeMaxManager().addFee(Float.parseFloat(info.getPrice()));
			callbackListener(pPropId, pLocalPayId, CODE_PAID, null);
		} else {
			callbackListener(pPropId, pLocalPayId, CODE_NOT_PAID, null);
		}
	}

	/** Settles the pay under way as unpaid. */
	public void setPayOk() {
		setPayOk(mVoPropSmsInfo.getPropId(), mLastLocalPayId, false);
	}

	/**
	 * Answers the listener of a local pay id once, closing the wait for the answer; later answers
	 * for it are dropped.
	 */
	public void callbackListener(String pPropId, String pLocalPayId, int pCode, String pMessage) {
		PaySdkManager.IOnPaySdkListener listener = mListeners.remove(pLocalPayId);
		if (listener != null) {
			mPaySdkManager.getPayDialogManager().dismissLoadingDialog();
			callbackListener(pPropId, pCode, pMessage, listener);
		}
	}

	public void callbackListener(String pPropId, int pCode, String pMessage,
			PaySdkManager.IOnPaySdkListener pOnPaySdkListener) {
		if (pCode == CODE_PAID) {
			pOnPaySdkListener.onPayOk(pPropId);
		} else {
			pOnPaySdkListener.onPayFail(pPropId, pCode, getMessage(pCode, pMessage));
		}
	}

	private static String getMessage(int pCode, String pMessage) {
		switch (pCode) {
		case CODE_CANCELLED:
			return "用户取消";
		case CODE_NOT_PAID:
			return "未完成支付";
		case 1003:
			return "计费点不存在";
		case 1004:
			return "计费异常";
		case CODE_SMS_FAILED:
			return "短信发送失败";
		case 1006:
			return "请" + pMessage + "秒后再试";
		case 1007:
			return "网络未就绪";
		case 1008:
			return "正在计费中";
		default:
			return "错误" + pCode;
		}
	}
}
