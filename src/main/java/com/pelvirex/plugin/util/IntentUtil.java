/*
 * Writes and reads Intent extras by handing each call to the common IntentHelper's putObject and
 * getObject, so values go in and come out through one helper.
 */
package com.pelvirex.plugin.util;

import android.content.Intent;

/** Same extras as com.pelvirex.plugin.common.IntentHelper. */
public final class IntentUtil {

	public static void putExtra(Intent intent, String key, Object value) {
		com.pelvirex.plugin.common.IntentHelper.putObject(intent, key, value);
	}

	public static Object getExtra(Intent intent, String key) {
		return com.pelvirex.plugin.common.IntentHelper.getObject(intent, key);
	}
}
