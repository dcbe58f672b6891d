/*
 * Static entry point for the game: init keeps the activity and passes the app id to
 * TwGameSDKImpl.init, and each show method posts a runnable carrying the callback and position to
 * that activity's UI thread.
 */
package com.qualatec.twgame;

import android.app.Activity;

import com.qualatec.twgame.callback.MediaCallback;
import com.qualatec.twgame.callback.NativeCallback;
import com.qualatec.twgame.callback.ScreenCallback;
import com.qualatec.twgame.sdk.TwGameSDKImpl;

/**
 * 
 *          功能说明:SDK对外的接口,展示请求在UI线程执行
 */
public class TwGameSDK {
	/**
	 * Set by init and read by every show method, so init must run before any show call.
	 */
	private static Activity mActivity;

	public static void init(Activity activity, String appId) {
		mActivity = activity;
		TwGameSDKImpl.init(activity, appId);
	}

	public static void showScreenView(ScreenCallback callback, int screenViewPosition) {
		mActivity.runOnUiThread(new ShowScreenViewRunnable(callback, screenViewPosition));
	}

	public static void showMedia(MediaCallback callback, int mediaPosition) {
		mActivity.runOnUiThread(new ShowMediaRunnable(callback, mediaPosition));
	}

	public static void showNativeAd(NativeCallback callback, int nativePosition) {
		mActivity.runOnUiThread(new ShowNativeAdRunnable(callback, nativePosition));
	}
}
