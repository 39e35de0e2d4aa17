package com.cylalix.wicity.core;

import android.content.Context;

/** Start-up hook of the core library's cache; the app calls nothing else of it, so there is nothing to set up. */
public final class CacheUtils {

	public static void init(Context context) {
	}
}
