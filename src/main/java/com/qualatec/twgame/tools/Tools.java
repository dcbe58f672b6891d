/*
 * Context helpers that read the text of one tag from an XML asset, test for an active connected
 * network, and test for landscape orientation.
 */
package com.qualatec.twgame.tools;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * 
 *          功能说明:工具类
 */
public class Tools {
	/**
	 * 读取assets中xml文件里某个标签的文本,没有时返回null.
	 */
	public static String getChannelFromAssets(Context context, String fileName, String tagName) {
		// Any failure, such as a missing asset, bad XML, or a matched tag holding child elements
		// (which makes nextText throw), is logged and ends in null.
		try (InputStream in = context.getAssets().open(fileName)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// Only the first matching tag counts; later ones are never read.
				if (eventType == XmlPullParser.START_TAG && tagName.equals(parser.getName())) {
					// For example, <channel> abc </channel> gives "abc".
					return parser.nextText().trim();
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			LogUtils.i("getChannelFromAssets " + fileName + " error:" + e);
		}
		return null;
	}

	public static boolean haveInternet(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo is null when no network is active, which counts as offline.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isLandScape(Context context) {
		// Any orientation other than landscape, portrait included, gives false.
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
}
