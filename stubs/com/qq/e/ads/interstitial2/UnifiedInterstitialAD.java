// Stand-in for the GDT ad SDK (an ad service that is not rebuilt here): an interstitial that "loads" at
// once when the SDK has an app id and shows as a plain placeholder dialog.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.qq.e.comm.managers.GDTADManager;

public class UnifiedInterstitialAD {
	private final Activity activity;
	private final String posId;
	private final UnifiedInterstitialADListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Dialog dialog;

	public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
		this.activity = activity;
		this.posId = posId;
		this.listener = listener;
	}

	/** The placeholder plays no video, so the policy changes nothing. */
	public void setVideoPlayPolicy(int policy) {
	}

	public void loadAD() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (GDTADManager.getInstance().isInitialized()) {
					listener.onADReceive();
				} else {
					listener.onNoAD(GDTADManager.notInitialized());
				}
			}
		});
	}

	public void showAsPopupWindow() {
		dialog = GDTADManager.showAdDialog(activity, "插屏广告 " + posId, 0xFF1565C0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onADClicked();
			}
		}, new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				listener.onADClosed();
			}
		});
		listener.onADOpened();
		listener.onADExposure();
	}

	public void close() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public void destroy() {
		dialog = null;
	}
}
