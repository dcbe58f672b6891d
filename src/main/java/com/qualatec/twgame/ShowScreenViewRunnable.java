/*
 * Defers an interstitial request: run() hands the stored callback and position unchanged to
 * TwGameSDKImpl.showScreenView, unlike the video runner, which wraps its callback.
 */
package com.qualatec.twgame;

import com.qualatec.twgame.callback.ScreenCallback;
import com.qualatec.twgame.sdk.TwGameSDKImpl;

/**
 * 
 *          功能说明:显示插屏广告的具体业务封装
 */
final class ShowScreenViewRunnable implements Runnable {
	
	final ScreenCallback callback;
	final  int screenViewPosition;

	ShowScreenViewRunnable(ScreenCallback callback, int screenViewPosition) {
		this.callback = callback;
		this.screenViewPosition = screenViewPosition;
	}
	@Override
	public void run() {
		TwGameSDKImpl.showScreenView(callback,screenViewPosition);
	}
}
