/*
 * Reward video events sent to the game; TwGameSDKImpl calls onMediaPreparedFailed when the
 * position is not configured.
 */
package com.qualatec.twgame.callback;

/**
 * 
 *          功能说明:激励视频广告的回调
 */
public interface MediaCallback {
	void onMediaPreparedFailed(String errorCode);

	void onMediaIncentived();

	void onMediaExposure();

	void onMediaClosed();

	void onMediaClicked();
}
