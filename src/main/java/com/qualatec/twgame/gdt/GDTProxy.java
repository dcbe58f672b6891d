/*
 * Implements ITwGameSDKBase by reading the ad-unit id from PositionVo's dsp_param and passing it
 * to GDTManager. init must run first, since it stores the context and initialises GDTManager with
 * an app id read from an assets config file. For interstitial and rewarded-video requests, setup
 * failures are reported through the caller's callback, while flash requests only log. Lifecycle
 * hooks and native ads do nothing here.
 */
package com.qualatec.twgame.gdt;

import android.app.Activity;
import android.content.Context;

import com.qualatec.twgame.bean.PositionVo;
import com.qualatec.twgame.callback.MediaCallback;
import com.qualatec.twgame.callback.NativeCallback;
import com.qualatec.twgame.callback.ScreenCallback;
import com.qualatec.twgame.sdk.ITwGameSDKBase;
import com.qualatec.twgame.tools.LogUtils;
import com.qualatec.twgame.tools.StringUtils;
import com.qualatec.twgame.tools.Tools;

/**
 * 
 *          功能说明:广点通广告，主要以插屏|激励视频|原生闪屏
 */
public class GDTProxy extends ITwGameSDKBase{
	/**
	 * Holds the last interstitial callback; it is static, so it is shared by every instance.
	 */
	private  static ScreenCallback screenCallback;
	private Context mContext;
	private static boolean hasCallBack=false;
	@Override
	public void init(Activity act) {
		// Kept for the network check in showScreenView, so init must come before that call.
		mContext=act;
		String gdtAppId =Tools.getChannelFromAssets(act, "TWGDTProxyConfig.xml", "appId");
		GDTManager.gdtInit(act, gdtAppId);
	}

	@Override
	public void onResume(Activity act) {
		
	}

	@Override
	public void onPause(Activity act) {
		
	}

	@Override
	public void onDestroy(Activity act) {
		
	}

	@Override
	public void onBackPressed() {
		
	}

	@Override
	public void showScreenView(ScreenCallback callback, PositionVo positionVo) {
		// positionVo is dereferenced before the try, so a null positionVo throws to the caller
		// instead of reaching the callback.
		LogUtils.i("GDT showScreenView begin screenViewPosition: " + positionVo.getTw_pid());
		hasCallBack=false;
		try {
			// Only interstitials check connectivity first; with no connection the callback fails
			// at once and nothing is loaded.
			if (!Tools.haveInternet(mContext)) {
				LogUtils.i("没有网络链接");
				callback.onScreenPreparedFailed("没有网络连接");
				return;
			}
			screenCallback=callback;
			String interstitialId =positionVo.getDsp().getDsp_param();
			LogUtils.i("InterstitialId:" +interstitialId);
			if (StringUtils.isStrValid(interstitialId)) {
				GDTManager.showInterstitialAD(interstitialId, screenCallback);
			} else {
				callback.onScreenPreparedFailed("GDT插屏广告位不存在!InterstitialId:" +interstitialId);
			}
		} catch (Exception e) {
			// Any exception thrown while reading positionVo or starting the load becomes a failure
			// callback carrying its message.
			callback.onScreenPreparedFailed("解析参数异常:" +e.getMessage());
		}

		
	}

	@Override
	public void showMedia(MediaCallback callback, PositionVo positionVo) {
		LogUtils.i("GDT showMedia vedioPosition:" +positionVo.getTw_pid());
		try {
			// tw_pid must parse as an int, or the NumberFormatException becomes a parse failure
			// sent to the callback; the parsed value is only logged.
			int videoPosition = Integer.parseInt(positionVo.getTw_pid());
			String videoId =positionVo.getDsp().getDsp_param();
			LogUtils.i("vedioPosition:" +videoPosition +",vodieId:" +videoId);
			if (StringUtils.isStrValid(videoId)) {
				GDTManager.showMediaAD(videoId, callback);
			} else {
				callback.onMediaPreparedFailed("视频广告位置不存在!vodieId:" +videoId);
			}
		} catch (Exception e) {
			callback.onMediaPreparedFailed("解析参数异常:" +e.getMessage());
		}
	}

	@Override
	public void showNativeAD(NativeCallback callback, PositionVo positionVo) {
		
	}
	
	@Override
	public void flashNativeAD(PositionVo positionVo) {
		LogUtils.i("flashNativeAD join in ===");
		// There is no try here, so an exception while reading positionVo propagates to the caller.
		String flashNativeId =positionVo.getDsp().getDsp_param();
		if (StringUtils.isStrValid(flashNativeId)) {
			LogUtils.i("LandSplashId:" +flashNativeId);
			GDTManager.nativeFlash(flashNativeId);
		} else {
			LogUtils.i("原生广告参数不存在!");
		}
	}
}
