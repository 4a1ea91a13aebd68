/*
 * Registers one Vo_Pay per billing-point code and turns requests into either a purchase dialog or
 * a payment. init must run first: it stores the activity, creates a main-looper Handler, starts
 * the payment SDK and fills mVoPayMap, and pay and its failure toast rely on the first two.
 * showPayDialog picks a dialog subclass by code and keeps it in mPayDialog for isPayDialogShow.
 * The dialogs call pay with themselves as the IOnPayCallback, and the SDK result is forwarded to
 * that callback.
 */
package com.rallavia.bubble.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.kk.entity.group.EntityGroup;
import com.rallavia.bubble.pay.dialog.ContinuePayDialog;
import com.rallavia.bubble.pay.dialog.GiftPayDialog;
import com.rallavia.bubble.pay.dialog.PauseDialog;
import com.rallavia.bubble.pay.dialog.PayDialog;
import com.rallavia.bubble.pay.dialog.PropPayDialog;
import com.rallavia.bubble.pay.vo.Vo_Pay;
import com.rallavia.pay.KlwPaySdk;
import com.rallavia.pay.PaySdkManager;

import java.util.HashMap;

public class PayManager {
	/**
	 * Set only by init; used as the Context for the failure toast, so it is null until init runs.
	 */
	static Activity mActivity ;
	/**
	 * Bound to the main looper, so the SDK call in pay runs on the UI thread whatever thread calls
	 * pay.
	 */
	private static Handler mHandler;

	/**
	 * Each code is both the key in mVoPayMap and the pay type handed to the SDK, so the ten
	 * strings must stay distinct.
	 */
	public final static String PAY_TYPE_STEP="101";//步数计费点
	public final static String PAY_TYPE_BIG="102";//密集计费点
	public final static String PAY_TYPE_PENETRATE="103";//穿透计费点
	public final static String PAY_TYPE_GIFT="104";//游戏内礼包
	public final static String PAY_TYPE_PAUSE_GIFT="105";//暂停计费点（暂停时获得礼包）
	public final static String PAY_TYPE_EXIT_GIFT="106";//退出计费点（退出时获得礼包）
	public final static String PAY_TYPE_FAIL_GIFT="107";//游戏失败点
	public final static String PAY_TYPE_FAIL="108";//游戏失败继续付费
	public final static String PAY_TYPE_NEWGAME="109";//游戏开始时
	public final static String PAY_TYPE_HAPPY_GIFT="110";//欢乐礼包
	
	/**
	 * Filled in init, keyed by pay code; calling init again replaces each entry with a new Vo_Pay
	 * because the keys repeat.
	 */
	public static HashMap<String,Vo_Pay> mVoPayMap = new HashMap<String, Vo_Pay>();
	
	public static void init(Activity pActivity){
		mActivity = pActivity;
		mHandler = new Handler(Looper.getMainLooper());
		KlwPaySdk.init(mActivity);
		KlwPaySdk.activate();
		initVoPayMap();
	}
	
	public static void destroy(){
		KlwPaySdk.destroy();
	}
	
	/**
	 * Adds one entry for each of the ten codes; showPayDialog looks codes up here.
	 */
	private static void initVoPayMap() {
		putVoPayMap(new Vo_Pay(PAY_TYPE_STEP));
		putVoPayMap(new Vo_Pay(PAY_TYPE_BIG));
		putVoPayMap(new Vo_Pay(PAY_TYPE_PENETRATE));
		putVoPayMap(new Vo_Pay(PAY_TYPE_GIFT));
		putVoPayMap(new Vo_Pay(PAY_TYPE_PAUSE_GIFT));
		putVoPayMap(new Vo_Pay(PAY_TYPE_EXIT_GIFT));
		putVoPayMap(new Vo_Pay(PAY_TYPE_FAIL_GIFT));
		putVoPayMap(new Vo_Pay(PAY_TYPE_FAIL));
		putVoPayMap(new Vo_Pay(PAY_TYPE_NEWGAME));//开始游戏时
		putVoPayMap(new Vo_Pay(PAY_TYPE_HAPPY_GIFT));//欢乐礼包
	}
	
	private static void putVoPayMap(Vo_Pay pVo_Pay) {
		// The key comes from the Vo_Pay's own type, so a lookup by that code returns this object.
		mVoPayMap.put(pVo_Pay.getmPayType(), pVo_Pay);
	}
	
	/**
	 * Holds the last dialog built and is not cleared when it closes, so isPayDialogShow asks the
	 * dialog itself.
	 */
	private static PayDialog mPayDialog = null;
	/**
	 * Codes 101-103 get a PropPayDialog, 104, 107, 109 and 110 a GiftPayDialog, 105 and 106 a
	 * PauseDialog, and 108 a ContinuePayDialog.
	 */
	public static void showPayDialog(final EntityGroup pParent,final String pPayType){
		Vo_Pay vo_Pay = mVoPayMap.get(pPayType);
		if(pPayType.equals(PayManager.PAY_TYPE_STEP)|| pPayType.equals(PayManager.PAY_TYPE_BIG)|| pPayType.equals(PayManager.PAY_TYPE_PENETRATE)){
			mPayDialog = new PropPayDialog(pParent,vo_Pay);
		}
		else if(pPayType.equals(PayManager.PAY_TYPE_GIFT)|| pPayType.equals(PayManager.PAY_TYPE_NEWGAME) || pPayType.equals(PayManager.PAY_TYPE_HAPPY_GIFT) || pPayType.equals(PayManager.PAY_TYPE_FAIL_GIFT)){
			mPayDialog = new GiftPayDialog(pParent,vo_Pay);
			//免费的新手礼包不显示
			if(pPayType.equals(PayManager.PAY_TYPE_NEWGAME) && vo_Pay.getmPrice().equals("0")){
				return;
			}
		}
		else if(pPayType.equals(PayManager.PAY_TYPE_PAUSE_GIFT) || pPayType.equals(PayManager.PAY_TYPE_EXIT_GIFT)){
			mPayDialog = new PauseDialog(pParent,vo_Pay);
		}
		else if(pPayType.equals(PayManager.PAY_TYPE_FAIL)){
			mPayDialog = new ContinuePayDialog(pParent,vo_Pay);
		}
		if(mPayDialog != null)
		{
			mPayDialog.show();
		}
	}
	public static boolean isPayDialogShow()
	{
		if(mPayDialog != null)
		{
			return mPayDialog.ismShowing();
		}
		return false;
	}

	/**
	 * Posts the SDK call to the main thread and returns at once; the result arrives later through
	 * the listener, and both paths hand back the same pVo_Pay that was passed in, ignoring the
	 * prop id.
	 */
	public static void pay(final Vo_Pay pVo_Pay,final IOnPayCallback pOnPayCallback){
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				KlwPaySdk.pay(pVo_Pay.getmPayType(), new PaySdkManager.IOnPaySdkListener() {
					
					@Override
					public void onPayOk(String pPropId) {
						pOnPayCallback.onPaySuccessd(pVo_Pay);
					}
					
					@Override
					public void onPayFail(String pPropId, int pErrorCode,
							String pErrorMessage) {
						pOnPayCallback.onPayFailed(pVo_Pay);
						// Runs after the callback, so the toast appears even when the callback
						// does nothing.
						Toast.makeText(mActivity, "支付失败！失败原因:" + pErrorMessage, Toast.LENGTH_LONG).show();
					}
				});
			}
		});
		
	}

	public static interface IOnPayCallback{
		public void onPaySuccessd(Vo_Pay pVo_Pay);
		public void onPayFailed(Vo_Pay pVo_Pay);
	}
}
