// Stand-in for the GDT ad SDK (an ad service that is not rebuilt here): a reward video that "loads" at
// once when the SDK has an app id, stays valid for a while, and plays as a plain placeholder dialog
// whose closing counts as the video watched to its end.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.qq.e.comm.managers.GDTADManager;

import java.util.HashMap;
public class RewardVideoAD {
	/** How long a loaded video may be shown, in ms. */
	private static final long VALIDITY = 30 * 60 * 1000;
	private final Activity activity;
	private final String posId;
	private final RewardVideoADListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long expireTimestamp;
	private boolean shown;

	public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
		this.activity = activity;
		this.posId = posId;
		this.listener = listener;
	}

	public void loadAD() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!GDTADManager.getInstance().isInitialized()) {
					listener.onError(GDTADManager.notInitialized());
					return;
				}
				expireTimestamp = SystemClock.elapsedRealtime() + VALIDITY;
				shown = false;
				listener.onADLoad();
				listener.onVideoCached();
			}
		});
	}

	/** On SystemClock.elapsedRealtime()'s clock. */
	public long getExpireTimestamp() {
		return expireTimestamp;
	}

	public boolean hasShown() {
		return shown;
	}

	public void showAD() {
		shown = true;
		GDTADManager.showAdDialog(activity, "激励视频 " + posId, 0xFF2E7D32, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onADClick();
			}
		}, new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				listener.onReward(new HashMap<String, Object>());
				listener.onVideoComplete();
				listener.onADClose();
			}
		});
		listener.onADShow();
		listener.onADExpose();
	}
}
