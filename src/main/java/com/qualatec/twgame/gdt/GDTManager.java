/*
 * Static helper around the ad library. gdtInit must run first, since every loader builds its ad or
 * dialog with mActivity. Interstitial and rewarded-video requests each create a new ad object,
 * call loadAD, and show it from the load callback, turning library events into ScreenCallback or
 * MediaCallback calls. A native flash request loads one express ad view and shows it in a
 * full-screen, non-cancelable dialog with a five-second skip countdown. All state sits in static
 * fields shared across calls, so each new request replaces the ad object held from the last one.
 */
package com.qualatec.twgame.gdt;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;
import com.qualatec.twgame.callback.MediaCallback;
import com.qualatec.twgame.callback.ScreenCallback;
import com.qualatec.twgame.tools.LogUtils;
import com.qualatec.twgame.tools.Resource;
import com.qualatec.twgame.tools.Tools;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 
 *          功能说明:广点通的具体的方法实现
 */
public class GDTManager {

	/**
	 * Set by gdtInit; it is the context for every ad and for the flash dialog.
	 */
	private static Activity mActivity;
	/**
	 * The most recently built flash dialog; countdown threads compare their own dialog to it to
	 * learn whether they have been replaced.
	 */
	private static AlertDialog mDialog;
	private static String mAppId;
	private static NativeExpressAD nativeExpressAD;
	private static RewardVideoAD mRewardVideoAD; // 激励视频
	private static NativeExpressADView nativeExpressADView;
	/**
	 * The current interstitial; getIAD closes and destroys the previous one before creating the
	 * next.
	 */
	private static UnifiedInterstitialAD iad;
	private static boolean adLoaded;//视频是否加载完成
	/**
	 * Seconds left on the flash countdown, shared by every dialog's thread; onCreateFlashDialog
	 * resets it to 5.
	 */
	private static int closeTime;
	/**
	 * Skip label of the latest flash dialog, rewritten by mHandler.
	 */
	private static TextView tv_close;
	/**
	 * The no-argument Handler binds to the Looper of the thread that first loads this class;
	 * message contents are ignored and each message just redraws the label from closeTime.
	 */
	private static Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			tv_close.setText("跳过"+closeTime+"s");	
		};
		};

	/**
	 * 广点通的初始化.
	 */
	public static void gdtInit(Activity activity,String appId) {
		mActivity = activity;
		mAppId = appId;
		GDTADManager.getInstance().initWith(activity, appId);
	}

	/**
	 * 显示插屏广告.
	 */
	public static void showInterstitialAD(String interstitialPosID, final ScreenCallback screenCallback)
	{
		LogUtils.i("11interteristalPosID:"+interstitialPosID);
		// getIAD has to come before setVideoOption, which dereferences iad.
		iad = getIAD(interstitialPosID, screenCallback);
       setVideoOption();

		// 敬请注意：调用loadAD 可以加载广告
		// 当广告投放返回之后，OnADReceive回调被调用，此时调用show可以展示插屏AD
		iad.loadAD();
	}

	/**
	 * 设置广点通插屏回调并且重新加载广告
	 * @param posId
	 * @param callback
	 * @return
	 */
	private static UnifiedInterstitialAD getIAD(String posId, final ScreenCallback callback) {

		// Tearing down the old interstitial first keeps only one alive at a time.
		if (iad != null) {
			iad.close();
			iad.destroy();
			iad = null;
		}
		if (iad == null) {
			iad = new UnifiedInterstitialAD(mActivity, posId, new UnifiedInterstitialADListener() {
				@Override
				public void onADReceive()
				{
					LogUtils.i("onADReceive");
					// The ad is shown as soon as it arrives, so a single showInterstitialAD call
					// both loads and displays it.
					iad.showAsPopupWindow();
				}

				@Override
				public void onVideoCached()
				{
					LogUtils.i("onVideoCached");
				}

				@Override
				public void onNoAD(AdError error)
				{
					// The caller receives the same text that is logged, carrying both the error
					// code and the message.
					String str = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", error.getErrorCode(), error.getErrorMsg());
					LogUtils.i("onNoAD, error:" + str);
					callback.onScreenPreparedFailed("onNoAD, error:" + str);
				}

				@Override
				public void onADOpened()
				{
					LogUtils.i("onADOpened");
				}

				@Override
				public void onADExposure()
				{
					LogUtils.i("onADExposure");
					callback.onScreenExposure();
				}

				@Override
				public void onADClicked()
				{
					LogUtils.i("onADClicked");
					callback.onScreenClicked();
				}

				@Override
				public void onADLeftApplication()
				{
					LogUtils.i("onADLeftApplication");
				}

				@Override
				public void onADClosed()
				{
					LogUtils.i("onADClosed");
					callback.onScreenClosed();
				}

				// The render callbacks are empty, so render results never reach the callback.
				@Override
				public void onRenderSuccess()
				{
				}

				@Override
				public void onRenderFail()
				{
				}
			});
		}
		return iad;
	}

	/**
	 * 视频播放策略
	 */
	private static void setVideoOption(){
		iad.setVideoPlayPolicy(1);
	}

	/**
	 * 激励视频
	 * @param videoId
	 */
	public static void showMediaAD(final  String videoId, final MediaCallback callback) {

		// A fresh RewardVideoAD is built on every call and stored in the static field, which the
		// listener reads back in onADLoad.
		mRewardVideoAD = new RewardVideoAD(mActivity, videoId, new RewardVideoADListener() {
			/**
			 * 广告加载成功，可在此回调后进行广告展示
			 */
			@Override
			public void onADLoad()
			{

                LogUtils.i("onADLoad:广告加载成功，可在此回调后进行广告展示");
				// The ad plays only if it has not been shown yet and is more than one second
				// before its expiry. Both other branches report onMediaPreparedFailed, so the
				// caller hears back either way. Example: with an expire timestamp of 60000, it
				// plays while elapsedRealtime is under 59000, and at 59500 the expiry failure is
				// sent.
				if(!mRewardVideoAD.hasShown()){
					long delta =1000;   //1秒误差
					if(SystemClock.elapsedRealtime() < (mRewardVideoAD.getExpireTimestamp()-delta)){
						mRewardVideoAD.showAD();

					}else{
						Toast.makeText(mActivity,"Sorry激励视频广告已过期，请再次请求广告后进行广告展示！",Toast.LENGTH_LONG).show();
						callback.onMediaPreparedFailed("Sorry激励视频广告已过期，请再次请求广告后进行广告展示！");
					}
				}else{
					LogUtils.i("Sorry此条广告已经展示过，请再次请求广告后进行广告展示！");
					callback.onMediaPreparedFailed("Sorry此条广告已经展示过，请再次请求广告后进行广告展示");
				}


			}

			/**
			 * 视频素材缓存成功
			 */
			@Override
			public void onVideoCached()
			{
				LogUtils.i("onVideoCached视频素材缓存成功，可在此回调后进行广告展示");

			}

			@Override
			public void onADShow()
			{
				LogUtils.i("onADShow");
			}

			@Override
			public void onADExpose()
			{
				LogUtils.i("onADExpose:激励视频广告曝光");
				callback.onMediaExposure();

			}

			/**
			 * 激励视频触发激励
			 *
			 * @param map
			 */
			@Override
			public void onReward(Map<String, Object> map) {
				LogUtils.i("onADExpose");
				// The reward event is what reaches the caller as onMediaIncentived.
				callback.onMediaIncentived();
			}

			@Override
			public void onADClick()
			{
				LogUtils.i("onADClick:激励视频广告被点击");
				callback.onMediaClicked();
			}

			/**
			 * 视频播放完毕回调
			 */
			@Override
			public void onVideoComplete() {
				LogUtils.i("onVideoComplete:激励视频播放完毕");
			}

			@Override
			public void onADClose() {
				LogUtils.i("onADClose:激励视频广告被关闭");
				callback.onMediaClosed();
			}

			/**
			 * 视频广告出错回调
			 *
			 * @param adError
			 */
			@Override
			public void onError(AdError adError) {

				LogUtils.i("onError:广告错误");
				// adError is concatenated directly, so the message text is whatever its toString
				// produces.
				callback.onMediaPreparedFailed("onError:adError:" +adError);
			}
		});
		mRewardVideoAD.loadAD();

	}

	/**
	 * 显示原生闪屏.
	 */
	public static void nativeFlash(String nativeExpressPosID) {
		// Load and render outcomes here are only logged; no caller callback exists for the flash,
		// and a loaded ad goes straight to onCreateFlashDialog.
		nativeExpressAD = new NativeExpressAD(mActivity, new ADSize(-1, -2), nativeExpressPosID, new NativeExpressAD.NativeExpressADListener() {
			@Override
			public void onADLoaded(List<NativeExpressADView> adList) {
				LogUtils.i("onADLoaded");
				// 释放前一个广告View的资源
				if (nativeExpressADView != null) {
					nativeExpressADView.destroy();
				}
				// Only the first view is taken, matching loadAD(1) below; the previous view is
				// destroyed first so that only one is held.
				nativeExpressADView = adList.get(0);
				// 渲染广告View
				nativeExpressADView.render();

				onCreateFlashDialog(nativeExpressADView);
			}

			@Override
			public void onRenderFail(NativeExpressADView nativeExpressADView) {
				LogUtils.i("onRenderFail");
			}

			@Override
			public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
				LogUtils.i("onRenderSuccess");
			}

			@Override
			public void onADExposure(NativeExpressADView nativeExpressADView) {
				LogUtils.i("onADExposure");
			}

			@Override
			public void onADClicked(NativeExpressADView nativeExpressADView) {
				LogUtils.i("onADClicked");
			}

			@Override
			public void onADClosed(NativeExpressADView nativeExpressADView) {
				LogUtils.i("onADClosed");
			}

			@Override
			public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
				LogUtils.i("onADLeftApplication");
			}

			@Override
			public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
				LogUtils.i("onADOpenOverlay");
			}

			@Override
			public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
				LogUtils.i("onADCloseOverlay");
			}

			@Override
			public void onNoAD(AdError adError) {
				LogUtils.i("onNoAD:"+String.format("onADError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
			}
		});

		nativeExpressAD.loadAD(1);

	}

	/**
	 * 创建闪屏Dialog，倒计时结束或点击跳过后关闭
	 *
	 * @param nativeExpressADView
	 */
	public static void onCreateFlashDialog(NativeExpressADView nativeExpressADView) {
		AlertDialog.Builder builder = null;
		View flashView = null;
		// Example: the label starts at "跳过 5s", the thread lowers closeTime once per second
		// through 4, 3, 2, 1 and 0, and the dialog closes after about five seconds. Because the
		// field is static, this reset also changes any older countdown still running.
		closeTime = 5;
		// Style, layout and view ids are resolved by name at runtime through Resource.
		builder = new AlertDialog.Builder(mActivity, Resource.getStyle(mActivity, "tw_ad_BaseDialog"));
		if (Tools.isLandScape(mActivity)) {
			flashView = View.inflate(mActivity, Resource.getLayout(mActivity, "activity_nativeflash_l"),
					null);

		} else {
			flashView = View.inflate(mActivity, Resource.getLayout(mActivity, "activity_nativeflash_l"),
					null);
		}
		FrameLayout adContainer = flashView.findViewById(Resource.getId(mActivity, "flaout_imgad"));
		tv_close= flashView.findViewById(Resource.getId(mActivity, "tv_close"));
		tv_close.bringToFront();
		tv_close.setText("跳过 " + closeTime + "s");
		final AlertDialog dialog = builder.create();
		// Background thread that ticks once per second and posts a bare message each tick so
		// mHandler refreshes the label. It dismisses its own dialog when closeTime reaches 0, the
		// sleep throws, or a newer flash dialog has replaced it (which then owns closeTime).
		new Thread(new Runnable() {
			public void run() {
				try {
					while (closeTime > 0) {	
							Thread.sleep(1000); //1000ms
							if (dialog != mDialog) break; //已被新的闪屏替换
							closeTime --;
							mHandler.sendMessage(new Message()); //发送
					  }	
					  dialog.dismiss();
				} catch (Exception e) {
					  dialog.dismiss();
				}			
			};
		}).start();
		// Tapping skip dismisses the dialog at once; the countdown thread keeps running until
		// closeTime reaches zero or a newer dialog replaces this one.
		tv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		adContainer.addView(nativeExpressADView);
		// mDialog is assigned after the thread starts, and the thread's one-second sleep before
		// its first comparison allows time for this assignment.
		mDialog = dialog;
		mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		mDialog.setCancelable(false);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		mDialog.show();
		// The window attributes are applied after show(), making the dialog centered and
		// full-screen with no decor padding; only then is the flash view set as content.
		WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		mDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
		mDialog.getWindow().setAttributes(layoutParams);
		mDialog.setContentView(flashView);
	}

	/**
	 * onDestroy方法.
	 */
	public static void onDestroy() {
		
	}
}
