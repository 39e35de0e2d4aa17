package com.pelvirex.plugin.common;

import android.content.Intent;

import java.io.Serializable;

/** Objects handed between screens in an Intent, as Serializable extras. */
public final class IntentHelper {

	public static void putObject(Intent intent, String key, Object value) {
		intent.putExtra(key, (Serializable) value);
	}

	public static Object getObject(Intent intent, String key) {
		return intent.getSerializableExtra(key);
	}
}
