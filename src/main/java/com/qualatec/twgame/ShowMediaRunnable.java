/*
 * Defers a rewarded-video request: the callback and position are captured at construction, and
 * run() asks TwGameSDKImpl.showMedia to play the video at that position. The caller's callback is
 * wrapped in a listener that logs each event and then forwards it unchanged.
 */
package com.qualatec.twgame;

import com.qualatec.twgame.callback.MediaCallback;
import com.qualatec.twgame.sdk.TwGameSDKImpl;
import com.qualatec.twgame.tools.LogUtils;

/**
 * 
 *          功能说明:显示视频广告的具体业务封装
 */
final class ShowMediaRunnable implements Runnable {
	
	final MediaCallback callback;
	final  int mediaPosition;

	ShowMediaRunnable(MediaCallback callback, int mediaPosition) {
		this.callback = callback;
		this.mediaPosition = mediaPosition;
	}
	@Override
	public void run() {
		// Each of the five events goes to the matching method of callback with the same argument,
		// so callback must be non-null or the first event throws.
		TwGameSDKImpl.showMedia(new MediaCallback() {
			@Override
			public void onMediaPreparedFailed(String error) {
				LogUtils.i("TwGameSDKshowMedia onMediaPreparedFailed!");
				callback.onMediaPreparedFailed(error);
			}
			
			@Override
			public void onMediaIncentived() {
				LogUtils.i("TwGameSDKshowMedia onMediaIncentived!");
				callback.onMediaIncentived();
			}
			
			@Override
			public void onMediaExposure() {
				LogUtils.i("TwGameSDKshowMedia onMediaExposure!");
				callback.onMediaExposure();
			}
			
			@Override
			public void onMediaClosed() {
				LogUtils.i("TwGameSDKshowMedia onMediaClosed!");
				callback.onMediaClosed();
			}
			
			@Override
			public void onMediaClicked() {
				LogUtils.i("TwGameSDKshowMedia onMediaClicked!");
				callback.onMediaClicked();
			}
		}, mediaPosition);
	}
}
