/*
 * Reads an Intent extra by passing the key to the common IntentHelper's getObject.
 */
package com.pelvirex.plugin.util;

import android.content.Intent;

/** Same extras as com.pelvirex.plugin.common.IntentHelper. */
public final class IntentHelper {

	public static Object getExtra(Intent intent, String key) {
		return com.pelvirex.plugin.common.IntentHelper.getObject(intent, key);
	}
}
