/*
 * BaseProxy subclass that connects the offline SDK to TapTapManager: launch and init read
 * configuration and set up TapTap, loginChannel starts a TapTap login, and onResume turns an
 * unanswered payment into a failure callback. State lives in static fields shared by all
 * instances; init stores mActivity and appGameId, and loginChannel later reads mActivity, so init
 * must run first. The public static payment fields orderNum, price, orderId, hasCallBack and
 * beginVivoPay decide whether onResume reports a failure.
 */
package com.qualatec.twOfflineSdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.qualatec.twOfflineSdk.bean.CheckOrderResult;
import com.qualatec.twOfflineSdk.bean.UserInfo;
import com.qualatec.twOfflineSdk.callback.CallbackManager;
import com.qualatec.twOfflineSdk.callback.CertificationCallback;
import com.qualatec.twOfflineSdk.paycfg.QualatecPayConfig;
import com.qualatec.twOfflineSdk.tools.LogUtils;
import com.qualatec.twOfflineSdk.tools.Resource;

import java.util.Map;

public class QualatecProxy extends BaseProxy {
	private CheckOrderResult checkOrderResult;
	private Map<String, CheckOrderResult> returnMap;
	public static String feeCode;
	public static String orderNum;
	private static Activity mActivity;
	private static String appGameId;
	public static String price;

	private int index = 0;

	public static String orderId;

	public static boolean isLogin = false;

	public static String saveOrderTime;

	/**
	 * When true, the next onResume skips its failure check once and resets the flag.
	 */
	private static boolean isCallback = false;

	public static String checkOrderNum;
	public static String checkPaycode;

	public static boolean hasCallBack;

	private static String payOrderId;


	public static boolean beginVivoPay;

	public Dialog mDialog;

	@Override
	public void showCertification(Activity mActivity,CertificationCallback certificationCallback,boolean isShowResult){
		LogUtils.i("vivo openCertification");
	}

	@Override
	public int getPayIconByType(Context mContext, String type) {
		// Returns the same drawable for every type; Resource.getDrawable resolves it by name
		// through mContext.
		String resName = "tw_vivozf";
		return Resource.getDrawable(mContext, resName);
	}

	@Override
	public void launch(Application mApplication) {
		super.launch(mApplication);
		// Exceptions from TapTap setup are caught and printed so a configuration problem does not
		// abort launch.
		try {
			LogUtils.i("launch -------------begin!");
			TapTapManager.oncreateVivo(mApplication);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void init(Activity mActivity, String appGameId) {
		super.init(mActivity, appGameId);
		try {
			LogUtils.i("TapTapManager.initVivo");
			// Stored statically because loginChannel ignores its own activity parameter and uses
			// this one.
			QualatecProxy.mActivity = mActivity;
			QualatecProxy.appGameId = appGameId;
			TapTapManager.initTapTap(mActivity,appGameId);
			initPush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public UserInfo loginChannel(Activity mActivity) {
		LogUtils.i("登录begin loginChannel");
		// Passes the activity saved by init, so calling before init passes null; the null return
		// is expected because the result arrives later through CallbackManager.onLoginCallBack.
		TapTapManager.loginTapTap(QualatecProxy.mActivity);
		return null;
	}

	public void onResume(Activity mActivity) {
		LogUtils.i("vivo onResume");
		LogUtils.i("isCallback:"+isCallback);
		if(isCallback){
			LogUtils.i("有回调,不进行失败的回调!");
			isCallback = false;
			LogUtils.i("isCallback设置为false");
			return;
		}
		// A failure is reported only when no callback was recorded, orderNum and price are set,
		// QualatecPayConfig says a payment is in progress and beginVivoPay is true; for example,
		// resuming with hasCallBack false during such a payment reports code 1000 with orderId and
		// price.
		if(!hasCallBack) {
			if(orderNum!=null && price!=null){
				if(QualatecPayConfig.isPaying() && beginVivoPay){
					LogUtils.i("onResume 支付失败!");
					// Clearing beginVivoPay first means a second resume does not report the same
					// failure again.
					beginVivoPay = false;
					hasCallBack = false;
					CallbackManager.onPayCallBack(1000, "支付失败", orderId, orderId, price);
				}
			}
		}
	}

	/**
	 * These overrides replace BaseProxy's forwarding with empty bodies and do not call super, so
	 * carrierService gets none of these events.
	 */
	public void onStop(Activity mActivity) {

	}


	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	public void onRestart(Activity mActivity) {

	}

	public void onStart(Activity mActivity) {
		LogUtils.i("vivo onStart");
	}

	public void onCreate(Activity mActivity) {

	}

	public void onDestroy(Activity mActivity) {

	}

	public void onNewIntent(Intent intent) {
	}


	public void onPause(Activity mActivity) {

	}

	public abstract class VivoLoginCallback{
		void islogin(boolean b) {
		}
	}
}
