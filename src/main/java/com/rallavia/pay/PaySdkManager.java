/*
 * Carries one prop purchase from request to result. pay() turns away overlapping or unknown
 * requests, may wait on a background network init, and then queues a PayRunnable on the main
 * Handler, spaced out by a stored pay interval. The public payStart and payStepN methods show
 * dialogs and, in payStep3, route each Vo_Sms entry by its address to the network, to EpayYiSouSdk
 * or to local SMS. The mIsPaying flag and mLastPayTime are the shared state that throttles these
 * steps. Every manager and SDK object is built with this instance and reaches the others through
 * the getters.
 */
package com.rallavia.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;

import com.rallavia.pay.data.PayIntervalData;
import com.rallavia.pay.external.EpayYiSouSdk;
import com.rallavia.pay.external.NetAndGameSdk;
import com.rallavia.pay.external.NetworkSmsSdk;
import com.rallavia.pay.manager.PayDialogManager;
import com.rallavia.pay.manager.PayFeeMaxManager;
import com.rallavia.pay.manager.PayResultManager;
import com.rallavia.pay.manager.VoSdkManager;
import com.rallavia.pay.net.NetworkServer;
import com.rallavia.pay.service.PayService;
import com.rallavia.pay.sms.SmsSdk;
import com.rallavia.pay.util.InfoUtil;
import com.rallavia.pay.util.LogPaySdk;
import com.rallavia.pay.vo.Vo_PayInfo;
import com.rallavia.pay.vo.Vo_Prop;
import com.rallavia.pay.vo.Vo_PropSmsInfo;
import com.rallavia.pay.vo.Vo_Sms;

import java.util.ArrayList;
import java.util.List;

public class PaySdkManager {

	/**
	 * Set by pay() once a request passes validation, and cleared by delayPay or delayPayThreadEnd;
	 * a pay() call while it is set gets code 1008.
	 */
	private boolean mIsPaying = false;
	/**
	 * An elapsedRealtime timestamp of the latest scheduled send; it can lie in the future, since
	 * postPay stores the send time rather than the time of the call.
	 */
	private long mLastPayTime = 0L;
	/**
	 * Runnables queued by delayPay stay here until removePayRunnable drops them; againPostPay
	 * reposts all of them.
	 */
	private List<Runnable> mPayRunnables = new ArrayList<Runnable>();
	private Activity mActivity;
	/**
	 * Bound to the looper of the thread that builds this object, so every PayRunnable runs on that
	 * thread.
	 */
	private Handler mHandler = new Handler();
	//外部
	private NetAndGameSdk mNetAndGameSdk;
	private SmsSdk mSmsSdk;
	private NetworkSmsSdk mNetworkSmsSdk;
	private EpayYiSouSdk mEpayYiSouSdk;
	//manager
	private PayDialogManager mPayDialogManager;
	private VoSdkManager mVoSdkManager;
	private PayResultManager mPayResultManager;
	private PayFeeMaxManager mPayFeeMaxManager;
	//其他
	private NetworkServer mNetworkServer;
	
	/**
	 * The managers and SDKs must exist before init(), because init() calls mVoSdkManager and
	 * mPayFeeMaxManager.
	 */
	public PaySdkManager(Activity pActivity){
		mActivity = pActivity;
		
		mPayDialogManager = new PayDialogManager(this);
		mVoSdkManager = new VoSdkManager(this);
		mPayResultManager = new PayResultManager(this);
		mPayFeeMaxManager = new PayFeeMaxManager(this);
		mNetworkServer = new NetworkServer(this);
		
		mNetAndGameSdk = new NetAndGameSdk(this);
		mSmsSdk = new SmsSdk(this);
		mNetworkSmsSdk = new NetworkSmsSdk(this);
		mEpayYiSouSdk = new EpayYiSouSdk(this);
		
		init();
		initService();
		initNetCode();
	}

	private void init() {
		mVoSdkManager.initVoSdk();
		mPayFeeMaxManager.initPayFeeMax();
	}
	
	private void initService() {
		Intent pIntent = new Intent(mActivity, PayService.class);
		mActivity.startService(pIntent);
	}
	
	/**
	 * Runs on its own thread; its outcome is later read through
	 * getVoSdkManager().getInitNetCodeResult(), where -2 lets payment go ahead without waiting.
	 */
	private void initNetCode(){
		InitNetCodeThread pInitNetCodeThread = new InitNetCodeThread(this);
		pInitNetCodeThread.start();
	}
	
	public void destroy(){
		// Drops every pending pay runnable, but leaves mPayRunnables itself untouched.
		mHandler.removeCallbacksAndMessages(null);
		try {
			mSmsSdk.destroy();
		} catch (Exception e) {
		}
	}

	public void pay(String pPropId,IOnPaySdkListener pOnPaySdkListener) {
		try {
			// The id is created before the busy check, so a rejected request still uses one up.
			String pLocalPayId = mPayResultManager.createLocalPayId();
			if(mIsPaying == true){
				//正在计费
				mPayResultManager.callbackListener(pPropId,1008,null, pOnPaySdkListener);
				return;
			}else{
				//计费
				Vo_Prop pVo_Prop = mVoSdkManager.getVoProp(pPropId);
				if(pVo_Prop == null){
					mPayResultManager.callbackListener(pPropId,1003,null, pOnPaySdkListener);
					return;
				}
				Vo_Sms[] pVo_SmsArray = mVoSdkManager.getVoSmsArray(pVo_Prop);
				if(pVo_SmsArray == null || pVo_SmsArray.length <= 0){
					mPayResultManager.callbackListener(pPropId,1003,null, pOnPaySdkListener);
					return;
				}
				// Step 1 is reported to the server before mIsPaying is set.
				sendPayStep(pPropId,pLocalPayId, 1,0);
				mIsPaying = true;
				boolean isNeedInitNetCode = false;
				
				// The wait is needed only while the init result is not -2 and some entry has
				// address "-1"; for example, addresses {"-1","-9999"} with result 0 take the
				// loading-dialog path.
				if (getVoSdkManager().getInitNetCodeResult() != -2) {
					for(Vo_Sms pVo_Sms : pVo_SmsArray){
						if(pVo_Sms != null && pVo_Sms.getAddress().equals("-1")){
							isNeedInitNetCode = true;
							break;
						}
					}
				}
				LogPaySdk.v("isNeedInitNetCode:"+isNeedInitNetCode);
				if (isNeedInitNetCode) {
					getPayDialogManager().showInitLoadingDialog();
					// The loading dialog stays up until delayPayThreadEnd or delayPay dismisses
					// it.
					DelayPayThread pDelayPayThread = new DelayPayThread(this,pPropId,pLocalPayId, pOnPaySdkListener);
					pDelayPayThread.start();
				} else {
					delayPay(pPropId,pLocalPayId, pOnPaySdkListener);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			mPayResultManager.callbackListener(pPropId,1004,null, pOnPaySdkListener);
		}
	}


	/**
	 * If init still has not reached -2, the request ends with code 1007 and mIsPaying is released;
	 * otherwise it goes on as a normal delayPay.
	 */
	public void delayPayThreadEnd(String pPropId,String pLocalPayId,IOnPaySdkListener pOnPaySdkListener){
		getPayDialogManager().dismissInitLoadingDialog();
		if (getVoSdkManager().getInitNetCodeResult() != -2) {
			mPayResultManager.callbackListener(pPropId,1007,null, pOnPaySdkListener);
			mIsPaying = false;
		} else {
			delayPay(pPropId,pLocalPayId, pOnPaySdkListener);
		}
	}
	
	public void delayPay(String pPropId,String pLocalPayId,IOnPaySdkListener pOnPaySdkListener){
		sendPayStep(pPropId,pLocalPayId,2,0);
		getPayDialogManager().dismissInitLoadingDialog();
		long pDelayMillis = computePayDelayMillis();
		
		// When this prop needs the loading dialog and the interval has not yet passed, the request
		// is refused and the whole seconds left are passed on, e.g. 2500 ms gives "2". Otherwise
		// it is queued.
		if (mPayDialogManager.isNeedShowLoadingDialog(pPropId) && pDelayMillis > 0) {
			mPayResultManager.callbackListener(pPropId,1006,pDelayMillis/1000+"", pOnPaySdkListener);
		} else {
			Runnable pPayRunnable = getPayRunnable(pPropId,pLocalPayId, pOnPaySdkListener);
			mPayRunnables.add(pPayRunnable);
			postPay(pPayRunnable);
		}
		// The flag is cleared once the request is scheduled, not once it is sent; from then on
		// only mLastPayTime spaces out sends.
		mIsPaying = false;
	}

	private void postPay(Runnable pPayRunnable){
		if (pPayRunnable != null) {
			long pDelayMillis = computePayDelayMillis();
			// Example with an interval of 10000: a post at now=50000 with mLastPayTime=0 gets
			// delay 0 and stores 50000; a second post at 53000 gets 50000+10000-53000=7000.
			mLastPayTime = SystemClock.elapsedRealtime()+pDelayMillis;
			LogPaySdk.v((pDelayMillis/1000)+"秒后发送短信！");
			// Removing first means that reposting the same runnable through againPostPay never
			// leaves two copies pending.
			mHandler.removeCallbacks(pPayRunnable);
			mHandler.postDelayed(pPayRunnable, pDelayMillis);
		}
	}
	
	/**
	 * Resetting to 0 lets the first queued runnable fire at once, with each later one one interval
	 * after the one before it: 0, interval, 2×interval.
	 */
	private void againPostPay(){
		try {
			mLastPayTime = 0L;
			for(Runnable pPayRunnable : mPayRunnables){
				postPay(pPayRunnable);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private Runnable getPayRunnable(String pPropId,String pLocalPayId,IOnPaySdkListener pOnPaySdkListener){
		return new PayRunnable(this,pPropId,pLocalPayId,pOnPaySdkListener);
	}
	
	/**
	 * Returns whether the runnable was in the queue; null gives false.
	 */
	public boolean removePayRunnable(Runnable pRunnable){
		boolean pBoolean = false;
		if(pRunnable != null){
			pBoolean = mPayRunnables.remove(pRunnable);
		}else{
			pBoolean = false;
		}
		return pBoolean;
	}
	
	/**
	 * The interval is read from PayIntervalData each time; a result below zero means the interval
	 * has already passed, so 0 is returned.
	 */
	private long computePayDelayMillis() {
		long pPayInterval = PayIntervalData.getPayInterval(mActivity);
		long pNowTime = SystemClock.elapsedRealtime();
		long pDelayMillis = mLastPayTime + pPayInterval - pNowTime;
		if (pDelayMillis < 0) {
			pDelayMillis = 0L;
		}
		return pDelayMillis;
	}
	
	//step
	public void payStart(String pPropId,String pLocalPayId, IOnPaySdkListener pOnPaySdkListener){
		LogPaySdk.v("开始计费！");
		// The listener is registered under the local id, so results can reach it later by that id.
		mPayResultManager.addOnPaylistener(pLocalPayId, pOnPaySdkListener);
		String pExtdata = createExtdata(pPropId);
		Vo_PayInfo pVo_PayInfo = new Vo_PayInfo(pPropId,pExtdata,pLocalPayId,pOnPaySdkListener);
		Vo_PropSmsInfo pVo_PropSmsInfo = mVoSdkManager.getVoPropSmsInfo(pPropId);
		payStep0(pVo_PayInfo,pVo_PropSmsInfo);
	}
	
	public void payStep0(Vo_PayInfo pVo_PayInfo,Vo_PropSmsInfo pVo_PropSmsInfo){
		//set
		mPayDialogManager.setInfo(pVo_PayInfo);
		mPayResultManager.setInfo(pVo_PropSmsInfo);
		payStep1();
	}
	
	public void payStep1(){
		mPayDialogManager.showConfirmDialog();
	}
	
	public void payStep1Cancel(){
		mPayDialogManager.showCancelDialog();
	}
	
	/**
	 * If the loading dialog is not shown, setPayOk is called with false for this pay; payStep3
	 * runs either way.
	 */
	public void payStep2(Vo_PayInfo pVo_PayInfo){
		if(!mPayDialogManager.showLoadingDialog()){
			mPayResultManager.setPayOk(pVo_PayInfo.getPropId(), pVo_PayInfo.getLocalPayId(), false);
		}
		payStep3(pVo_PayInfo);
	}
	
	public void payStep3(Vo_PayInfo pVo_PayInfo){
		try {
			// Both fee limits are read once, before the loop. Entries at "-9999" report 1000 and
			// the loop goes on; a limit hit reports 1000 and stops. "-1", "-10001" and other
			// addresses starting with "-" hand off to one handler and end the loop, while plain
			// addresses are sent as SMS and the loop continues.
			Vo_Sms[] pVo_SmsArray = mVoSdkManager.getVoSmsArray(pVo_PayInfo.getPropId());
			boolean isOverMonthMax = mPayFeeMaxManager.isOverMonthMax();
			boolean isOverDayMax = mPayFeeMaxManager.isOverDayMax();
			for (int i = 0; i < pVo_SmsArray.length; i++) {
				Vo_Sms pVo_Sms = pVo_SmsArray[i];
				String pSmsAddress = pVo_Sms.getAddress();
				String pSmsContent = pVo_Sms.getSmsContent();
				LogPaySdk.v("smsAddress:"+pSmsAddress);
				if(pSmsAddress.equals("-9999")){
					//直接回调
					LogPaySdk.v("SMS_ADDRESS_NONE");
					mPayResultManager.callbackListener(pVo_PayInfo.getPropId(),pVo_PayInfo.getLocalPayId(),1000, null);
				}else{
					//超出上限
					if(isOverMonthMax || isOverDayMax){
						//超出上限
						LogPaySdk.v("超出上限");
						LogPaySdk.v("isOverMonthMax:"+isOverMonthMax+"=isOverDayMax:"+isOverDayMax);
						mPayResultManager.callbackListener(pVo_PayInfo.getPropId(),pVo_PayInfo.getLocalPayId(),1000, null);
						return;
					}
					if(pSmsAddress.equals("-1")){
						//服务器算费
		    			LogPaySdk.v("SMS_ADDRESS_NET");
		    			mNetworkSmsSdk.sendNetSmsContent(pVo_PayInfo.getPropId(),pVo_Sms.getSmsContent(),pVo_Sms.getPoint(), pVo_PayInfo.getExdata(),pVo_PayInfo.getLocalPayId());
		    			return;
		    		}else if(pSmsAddress.equals("-10001")){
		    			//易售云SDK
		    			LogPaySdk.v("SMS_ADDRESS_EPAY_SDK");
		    			mEpayYiSouSdk.pay(pVo_PayInfo.getPropId(), pVo_Sms.getSmsContent(),pVo_Sms.getPoint(), pVo_PayInfo.getExdata(), pVo_PayInfo.getLocalPayId());
		    			return;
		    		}else if(pSmsAddress.startsWith("-")){
		    			//易售云
		    			LogPaySdk.v("SMS_ADDRESS_OTHER");
		    			mEpayYiSouSdk.pay(pVo_PayInfo.getPropId(), pVo_Sms.getSmsContent(),pVo_Sms.getPoint(), pVo_PayInfo.getExdata(), pVo_PayInfo.getLocalPayId());
		    			return;
		    		}else {
						//短信发送
		    			LogPaySdk.v("SEND_PAY_TYPE_LOCAL_SMS");
		    			// The total entry count and the index i go along with each SMS, so every
		    			// message carries its position in a multi-SMS pay.
		    			mSmsSdk.sendSms(101,pSmsAddress, pSmsContent,pVo_PayInfo.getPropId(),pVo_Sms.getPoint(), pVo_PayInfo.getExdata(),pVo_PayInfo.getLocalPayId(),
		    					pVo_SmsArray.length,i);
					}
				}
			}
		} catch (Exception e) {
			LogPaySdk.v(e.toString());
			// Any exception, including a null array or address, ends the step through the
			// no-argument setPayOk.
			mPayResultManager.setPayOk();
		}
	}
	
	/**
	 * Queued runnables are reposted from a zero baseline before the fail dialog is shown.
	 */
	public void payStep3Fail(int pError){
		againPostPay();
		mPayDialogManager.showFailDialog(pError);
	}
	
	/**
	 * For props that use the loading dialog, mLastPayTime moves one more interval forward, so the
	 * next pay waits longer.
	 */
	public void payStep4(String pPropId){
		if(mPayDialogManager.isNeedShowLoadingDialog(pPropId)){
			long pPayInterval = PayIntervalData.getPayInterval(mActivity);
			mLastPayTime = mLastPayTime + pPayInterval;
		}
		mPayDialogManager.showEndDialog();
	}
	
	//other
	private void sendPayStep(String pPropId,String pLocalPayId,int pStep, float pFee){
		// Step reports always pass 0 as the first argument; pay and delayPay also pass a fee of 0.
		String pExtdata = createExtdata(pPropId);
		mNetworkServer.sendPay(0, pStep, pPropId, pFee, pExtdata, pLocalPayId);
	}
	
	private String createExtdata(String pPropId){
		// Builds "appId@channel@propId" from InfoUtil values.
		String pExtdata = InfoUtil.getAppId(mActivity)+"@"+InfoUtil.getChannel(mActivity)+"@"+pPropId;
		return pExtdata;
	}
	
	public Activity getActivity(){
		return mActivity;
	}
	
	public NetworkServer getNetworkServer(){
		return mNetworkServer;
	}
	
	public VoSdkManager getVoSdkManager(){
		return mVoSdkManager;
	}
	
	public SmsSdk getSmsSdk(){
		return mSmsSdk;
	}
	
	public PayDialogManager getPayDialogManager(){
		return mPayDialogManager;
	}
	
	public PayResultManager getPayResultManager(){
		return mPayResultManager;
	}
	
	public PayFeeMaxManager getPayFeeMaxManager(){
		return mPayFeeMaxManager;
	}
	
	public EpayYiSouSdk getEpayYiSouSdk(){
		return mEpayYiSouSdk;
	}
	
	public NetAndGameSdk getNetAndGameSdk() {
		return mNetAndGameSdk;
	}
	
	// --------------------------------------------------------
	
	public interface IOnPaySdkListener {
		public void onPayOk(String pPropId);

		public void onPayFail(String pPropId, int pError,String pMsg);
	}

}
