/*
 * Sends info messages to Android's log under one fixed tag.
 */
package com.qualatec.twgame.tools;

import android.util.Log;

/**
 * 
 *          功能说明:日志
 */
public class LogUtils {
	private static final String TAG = "TwGameSDK";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}
}
