package com.cmcc.wificity.plus.core.utils;

import android.content.Context;
import android.provider.Settings;

public final class PhoneUtils {

	/** The device's id (ANDROID_ID: the IMEI is not readable by apps on current Android). */
	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
