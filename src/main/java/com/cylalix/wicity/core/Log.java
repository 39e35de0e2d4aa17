package com.cylalix.wicity.core;

import android.content.Context;

/** android.util.Log that writes debug lines only when init turned it on. */
public final class Log {
	private static boolean debug;

	public static void init(Context context, boolean debug) {
		Log.debug = debug;
	}

	public static void d(String tag, String msg) {
		if (debug) {
			android.util.Log.d(tag, msg);
		}
	}
}
