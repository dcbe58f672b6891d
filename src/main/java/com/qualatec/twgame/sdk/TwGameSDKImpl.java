/*
 * Resolves the game's integer ad positions to configured PositionVo entries and forwards them to a
 * single ad proxy. init parses the assets config into a static map, creates and initialises a
 * GDTProxy, then shows the flash native ad if one position was marked. The show methods look up
 * String.valueOf(position). An unknown position never reaches the proxy: screen and media report
 * it on the callback, and native ads only log it. Before init the map is empty, so every show
 * reports an unknown position instead of touching the null proxy.
 */
package com.qualatec.twgame.sdk;

import android.app.Activity;
import android.util.Xml;

import com.qualatec.twgame.bean.DspVo;
import com.qualatec.twgame.bean.PositionVo;
import com.qualatec.twgame.callback.MediaCallback;
import com.qualatec.twgame.callback.NativeCallback;
import com.qualatec.twgame.callback.ScreenCallback;
import com.qualatec.twgame.gdt.GDTProxy;
import com.qualatec.twgame.tools.LogUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 
 *          功能说明:SDK的实现,按广告位找到参数后交给广告代理
 */
public class TwGameSDKImpl {
	/** 广告位配置文件(assets). */
	private static final String POSITION_FILE = "TWPositionConfig.xml";
	/**
	 * Replaced by a new GDTProxy on each init call.
	 */
	private static ITwGameSDKBase proxy;
	/**
	 * Keyed by the tw_pid attribute text, so position 3 matches tw_pid="3" but not "03".
	 */
	private static final Map<String, PositionVo> positions = new HashMap<String, PositionVo>();
	/**
	 * Null when no position is flagged; if several are flagged, the last one parsed wins.
	 */
	private static PositionVo flashPosition;

	/**
	 * 读取广告位,初始化广告代理,然后展示原生闪屏.
	 */
	public static void init(Activity activity, String appId) {
		LogUtils.i("TwGameSDKImpl init appId:" + appId);
		// Runs before the proxy is created so that flashPosition is known once proxy.init returns.
		loadPositions(activity);
		proxy = new GDTProxy();
		proxy.init(activity);
		if (flashPosition != null) {
			proxy.flashNativeAD(flashPosition);
		}
	}

	public static void showScreenView(ScreenCallback callback, int position) {
		PositionVo positionVo = positions.get(String.valueOf(position));
		if (positionVo == null) {
			callback.onScreenPreparedFailed("广告位不存在!position:" + position);
			return;
		}
		proxy.showScreenView(callback, positionVo);
	}

	public static void showMedia(MediaCallback callback, int position) {
		PositionVo positionVo = positions.get(String.valueOf(position));
		if (positionVo == null) {
			callback.onMediaPreparedFailed("广告位不存在!position:" + position);
			return;
		}
		proxy.showMedia(callback, positionVo);
	}

	public static void showNativeAd(NativeCallback callback, int position) {
		PositionVo positionVo = positions.get(String.valueOf(position));
		if (positionVo == null) {
			// Native ads get no failure callback; the missing position only goes to the log.
			LogUtils.i("广告位不存在!position:" + position);
			return;
		}
		proxy.showNativeAD(callback, positionVo);
	}

	private static void loadPositions(Activity activity) {
		// Cleared first so that a repeated init keeps no positions or flash position from an
		// earlier parse.
		positions.clear();
		flashPosition = null;
		// A missing asset or bad XML is caught below; positions parsed before the error stay in
		// the map.
		try (InputStream in = activity.getAssets().open(POSITION_FILE)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG && "position".equals(parser.getName())) {
					// A missing attribute gives null from getAttributeValue, so a position without
					// tw_pid is stored under the null key, which no show lookup can match.
					PositionVo positionVo = new PositionVo(parser.getAttributeValue(null, "tw_pid"),
							new DspVo(parser.getAttributeValue(null, "dsp_param")));
					// With a duplicate tw_pid, the later element replaces the earlier one.
					positions.put(positionVo.getTw_pid(), positionVo);
					// Only the exact lowercase text true marks the flash position.
					if ("true".equals(parser.getAttributeValue(null, "flash"))) {
						flashPosition = positionVo;
					}
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			LogUtils.i("read " + POSITION_FILE + " error:" + e);
		}
	}
}
