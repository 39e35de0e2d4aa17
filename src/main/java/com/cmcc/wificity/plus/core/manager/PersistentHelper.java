package com.cmcc.wificity.plus.core.manager;

import android.content.Context;

/** Start-up hook of the host library; the app calls nothing else of it, so there is nothing to set up. */
public final class PersistentHelper {

	public static void init(Context context) {
	}
}
