// Stand-in for the GDT ad SDK (an ad service that is not rebuilt here): keeps the app id that the ads
// need, and shows the plain placeholder dialog that stands for a served ad.
package com.qq.e.comm.managers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class GDTADManager {
	private static final GDTADManager INSTANCE = new GDTADManager();
	private String appId;

	public static GDTADManager getInstance() {
		return INSTANCE;
	}

	public void initWith(Context context, String appId) {
		this.appId = appId;
	}

	public boolean isInitialized() {
		return appId != null && appId.length() > 0;
	}

	/** The error an ad reports when it is loaded before initWith gave an app id. */
	public static AdError notInitialized() {
		return new AdError(2001, "GDT SDK not initialized with an app id");
	}

	/** A dialog with one solid-colour block and a word on it; a tap on it is the ad's click. */
	public static Dialog showAdDialog(Activity activity, String word, int color,
			View.OnClickListener onClick, DialogInterface.OnDismissListener onDismiss) {
		TextView view = new TextView(activity);
		view.setText(word);
		view.setTextColor(0xFFFFFFFF);
		view.setTextSize(32);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(color);
		view.setMinHeight(600);
		view.setOnClickListener(onClick);
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.setOnDismissListener(onDismiss);
		dialog.show();
		return dialog;
	}
}
