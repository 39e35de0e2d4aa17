package com.pelvirex.plugin.utils;

import android.util.Log;

/**
 * Log of the plugin loader: info and debug lines only when DEBUG is on (ProxyManager.setShowDebug),
 * warnings always.
 */
public class DebugLog {
	public static boolean DEBUG = false;

	public static void i(String tag, String msg) {
		if (DEBUG) {
			Log.i(tag, msg);
		}
	}

	public static void d(String tag, String msg) {
		if (DEBUG) {
			Log.d(tag, msg);
		}
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void w(String tag, String msg, Throwable tr) {
		Log.w(tag, msg, tr);
	}
}
