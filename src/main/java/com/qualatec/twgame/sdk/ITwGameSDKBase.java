/*
 * Contract an ad-platform proxy fulfils for TwGameSDKImpl: it is initialised once with the
 * activity, then shows interstitial, reward video or native ads for an already resolved PositionVo
 * and reports back through the game's callback.
 */
package com.qualatec.twgame.sdk;

import android.app.Activity;

import com.qualatec.twgame.bean.PositionVo;
import com.qualatec.twgame.callback.MediaCallback;
import com.qualatec.twgame.callback.NativeCallback;
import com.qualatec.twgame.callback.ScreenCallback;

/**
 * 
 *          功能说明:广告代理的基类
 */
public abstract class ITwGameSDKBase {
	public abstract void init(Activity act);

	public abstract void onResume(Activity act);

	public abstract void onPause(Activity act);

	public abstract void onDestroy(Activity act);

	public abstract void onBackPressed();

	public abstract void showScreenView(ScreenCallback callback, PositionVo positionVo);

	public abstract void showMedia(MediaCallback callback, PositionVo positionVo);

	/**
	 * When TwGameSDKImpl calls the show methods, positionVo is never null, because an unknown
	 * position is handled before the proxy is reached.
	 */
	public abstract void showNativeAD(NativeCallback callback, PositionVo positionVo);

	/**
	 * Takes no callback; TwGameSDKImpl.init calls it right after init when a position is marked
	 * flash.
	 */
	public abstract void flashNativeAD(PositionVo positionVo);
}
