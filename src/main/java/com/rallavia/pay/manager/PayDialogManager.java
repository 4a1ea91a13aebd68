/*
 * Shows the pay flow's dialogs on the manager's activity, none of them cancelable, and turns the
 * user's choice into PaySdkManager steps: confirm goes to payStep2, cancel to payStep1Cancel.
 * setInfo must run before any show method, because they all read the held Vo_PayInfo. Cancel and
 * fail answer the pay's listener through PayResultManager before showing their message. The two
 * waiting dialogs are kept in fields so a later dismiss can close them.
 */
package com.rallavia.pay.manager;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.rallavia.pay.PaySdkManager;
import com.rallavia.pay.vo.Vo_PayInfo;
import com.rallavia.pay.vo.Vo_Prop;
import com.rallavia.pay.vo.Vo_PropSmsInfo;

/**
 * The pay's dialogs on the activity: confirm, cancelled, waiting for the answer, waiting for the
 * net code, failed and paid.
 */
public class PayDialogManager {
	private final PaySdkManager mPaySdkManager;
	private Vo_PayInfo mVo_PayInfo;
	private AlertDialog mLoadingDialog;
	private AlertDialog mInitLoadingDialog;

	public PayDialogManager(PaySdkManager pPaySdkManager) {
		mPaySdkManager = pPaySdkManager;
	}

	public void setInfo(Vo_PayInfo pVo_PayInfo) {
		mVo_PayInfo = pVo_PayInfo;
	}

	/** Whether a pay of this type waits for the carrier's answer. */
	public boolean isNeedShowLoadingDialog(String pPropId) {
		Vo_Prop voProp = mPaySdkManager.getVoSdkManager().getVoProp(pPropId);
		// A pay type missing from the config never waits.
		return voProp != null && voProp.isWaitResult();
	}

	public void showConfirmDialog() {
		// Captured so the confirm button still pays with this info even if setInfo runs again
		// while the dialog is open.
		final Vo_PayInfo info = mVo_PayInfo;
		// The prop id must be in the config, since getVoPropSmsInfo returns null for an unknown
		// id.
		Vo_PropSmsInfo smsInfo = mPaySdkManager.getVoSdkManager().getVoPropSmsInfo(info.getPropId());
		newBuilder("确认支付", "信息费" + smsInfo.getPrice() + "元，通过短信支付。客服电话：" + smsInfo.getServicesPhone())
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface pDialog, int pWhich) {
						mPaySdkManager.payStep2(info);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface pDialog, int pWhich) {
						mPaySdkManager.payStep1Cancel();
					}
				}).show();
	}

	public void showCancelDialog() {
		// Answers the listener with 1001 before the message, so the game learns of the cancel
		// without waiting for the OK tap.
		mPaySdkManager.getPayResultManager().callbackListener(mVo_PayInfo.getPropId(), mVo_PayInfo.getLocalPayId(),
				PayResultManager.CODE_CANCELLED, null);
		showMessage("支付已取消");
	}

	/** Shows the wait for the answer when the pay type waits for it; returns whether it does. */
	public boolean showLoadingDialog() {
		// For a type that does not wait, nothing is shown and the caller gets false.
		if (!isNeedShowLoadingDialog(mVo_PayInfo.getPropId())) {
			return false;
		}
		mLoadingDialog = newBuilder("支付中", "正在等待支付结果，请稍候…").show();
		return true;
	}

	public void dismissLoadingDialog() {
		// dismiss returns null, so the field is cleared and a second call does nothing.
		mLoadingDialog = dismiss(mLoadingDialog);
	}

	public void showInitLoadingDialog() {
		mInitLoadingDialog = newBuilder("支付中", "正在连接计费服务，请稍候…").show();
	}

	public void dismissInitLoadingDialog() {
		mInitLoadingDialog = dismiss(mInitLoadingDialog);
	}

	public void showFailDialog(int pError) {
		// Closes the wait first so it does not stay open behind the failure message.
		dismissLoadingDialog();
		mPaySdkManager.getPayResultManager().callbackListener(mVo_PayInfo.getPropId(), mVo_PayInfo.getLocalPayId(),
				pError, null);
		showMessage("支付失败");
	}

	public void showEndDialog() {
		dismissLoadingDialog();
		showMessage("支付成功");
	}

	/**
	 * With setCancelable(false) the back key cannot close the dialog, so a confirm is left only
	 * through its buttons.
	 */
	private AlertDialog.Builder newBuilder(String pTitle, String pMessage) {
		return new AlertDialog.Builder(mPaySdkManager.getActivity()).setTitle(pTitle).setMessage(pMessage)
				.setCancelable(false);
	}

	private void showMessage(String pTitle) {
		// The title doubles as the message.
		newBuilder(pTitle, pTitle).setPositiveButton("确定", null).show();
	}

	private static AlertDialog dismiss(AlertDialog pDialog) {
		if (pDialog != null) {
			pDialog.dismiss();
		}
		return null;
	}
}
