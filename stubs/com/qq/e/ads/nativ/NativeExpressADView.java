// Stand-in for the GDT ad SDK (an ad service that is not rebuilt here): a native ad view, one solid
// colour block in place of the ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
	private final NativeExpressAD.NativeExpressADListener listener;

	NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
		super(context);
		this.listener = listener;
		setBackgroundColor(0xFF6A1B9A);
		setMinimumHeight(600);
		setLayoutParams(new FrameLayout.LayoutParams(size.getWidth(), size.getHeight()));
	}

	public void render() {
		listener.onRenderSuccess(this);
	}

	public void destroy() {
		if (getParent() instanceof ViewGroup) {
			((ViewGroup) getParent()).removeView(this);
		}
	}
}
