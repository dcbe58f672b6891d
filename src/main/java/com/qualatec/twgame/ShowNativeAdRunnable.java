/*
 * Defers a native ad request: run() passes the callback and position given at construction
 * straight to TwGameSDKImpl.showNativeAd, with no wrapping or logging.
 */
package com.qualatec.twgame;

import com.qualatec.twgame.callback.NativeCallback;
import com.qualatec.twgame.sdk.TwGameSDKImpl;

/**
 * 
 *          功能说明:显示原生广告的具体业务封装
 */
final class ShowNativeAdRunnable implements Runnable {
	final NativeCallback callback;
	final int nativePosition;
	ShowNativeAdRunnable(NativeCallback callback, int nativePosition)
	{
		this.callback = callback;
		this.nativePosition = nativePosition;
	}
	@Override
	public void run() {
		TwGameSDKImpl.showNativeAd(callback, nativePosition);
	}
}
