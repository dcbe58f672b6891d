/*
 * Looks up resource ids by name and type within the calling app's own package;
 * Resources.getIdentifier returns 0 when nothing of that name and type exists, so callers must
 * check for 0 before using the id.
 */
package com.qualatec.twgame.tools;

import android.content.Context;

/**
 * 
 *          功能说明:按名字查找资源id
 */
public class Resource {
	public static int getLayout(Context context, String name) {
		return getIdentifier(context, name, "layout");
	}

	public static int getId(Context context, String name) {
		return getIdentifier(context, name, "id");
	}

	public static int getStyle(Context context, String name) {
		return getIdentifier(context, name, "style");
	}

	private static int getIdentifier(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
