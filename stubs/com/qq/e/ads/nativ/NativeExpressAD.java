// Stand-in for the GDT ad SDK (an ad service that is not rebuilt here): loads native ad views at once
// when the SDK has an app id.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
	private final Context context;
	private final ADSize size;
	private final NativeExpressADListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * posId is ignored here; the GDT SDK requests ads for that placement.
	 */
	public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
		this.context = context;
		this.size = size;
		this.listener = listener;
	}

	/**
	 * Builds count views with no network request; the GDT SDK fetches ads from its servers.
	 */
	public void loadAD(final int count) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!GDTADManager.getInstance().isInitialized()) {
					listener.onNoAD(GDTADManager.notInitialized());
					return;
				}
				List<NativeExpressADView> views = new ArrayList<NativeExpressADView>();
				for (int i = 0; i < count; i++) {
					views.add(new NativeExpressADView(context, size, listener));
				}
				listener.onADLoaded(views);
			}
		});
	}

	public interface NativeExpressADListener {
		void onADLoaded(List<NativeExpressADView> adList);

		void onRenderFail(NativeExpressADView view);

		void onRenderSuccess(NativeExpressADView view);

		void onADExposure(NativeExpressADView view);

		void onADClicked(NativeExpressADView view);

		void onADClosed(NativeExpressADView view);

		void onADLeftApplication(NativeExpressADView view);

		void onADOpenOverlay(NativeExpressADView view);

		void onADCloseOverlay(NativeExpressADView view);

		void onNoAD(AdError adError);
	}
}
