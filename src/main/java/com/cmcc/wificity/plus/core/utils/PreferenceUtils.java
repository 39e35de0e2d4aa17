package com.cmcc.wificity.plus.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The host's settings: the "base_config" preferences (is_login, user_userId, phone, ...). */
public final class PreferenceUtils {
	private static PreferenceUtils instance;
	private final SharedPreferences prefs;

	private PreferenceUtils(Context context) {
		prefs = context.getSharedPreferences("base_config", Context.MODE_PRIVATE);
	}

	public static void init(Context context) {
		instance = new PreferenceUtils(context);
	}

	public static PreferenceUtils getInstance() {
		return instance;
	}

	public String getSettingStr(String key, String defValue) {
		return prefs.getString(key, defValue);
	}
}
