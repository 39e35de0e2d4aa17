package com.cmcc.wificity.plus.core.utils;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the host's page-visit statistics (an outside statistics service): the visit is
 * written to the log instead of being sent.
 */
public final class LocalPageCountUtil {

	/** One page visit: the screen's class, its parameters and its title. */
	public static String getUrlData(String className, String params, String pageTitle) {
		return className + "?" + params + " " + pageTitle;
	}

	public static void sendLocalPage(Context context, String appId, String urlData) {
		Log.i("LocalPageCount", appId + " " + urlData);
	}
}
