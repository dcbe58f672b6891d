/*
 * Single string helper; its check does not trim, so " " counts as valid.
 */
package com.qualatec.twgame.tools;

/**
 * 
 *          功能说明:字符串工具
 */
public class StringUtils {
	/** Non-null and non-empty. */
	public static boolean isStrValid(String str) {
		return str != null && str.length() > 0;
	}
}
