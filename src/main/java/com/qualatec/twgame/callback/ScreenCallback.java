/*
 * Interstitial events for the game; onScreenPreparedFailed receives a text such as TwGameSDKImpl's
 * unknown-position message.
 */
package com.qualatec.twgame.callback;

/**
 * 
 *          功能说明:插屏广告的回调
 */
public interface ScreenCallback {
	void onScreenPreparedFailed(String errorCode);

	void onScreenExposure();

	void onScreenClosed();

	void onScreenClicked();
}
