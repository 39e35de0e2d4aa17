package com.cylalix.wicity.core.manager;

import android.content.Context;

/** Start-up hook of the core library's themes; the app calls nothing else of it, so there is nothing to set up. */
public final class ThemeManager {

	public static void init(Context context) {
	}
}
