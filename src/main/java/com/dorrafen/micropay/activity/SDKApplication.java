/*
 * The process-wide application object. It holds a static self reference and an in-memory cache
 * keyed by string. The user id entry is also mirrored into private shared preferences so it
 * survives restarts. It also offers helpers that turn card-type and currency codes into display
 * labels and read manifest meta-data values.
 */
package com.dorrafen.micropay.activity;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.dorrafen.micropay.common.ApiConstants;
import com.dorrafen.micropay.resource.JarResLoader;
import com.dorrafen.micropay.resource.ResLoader;

import java.util.HashMap;

public class SDKApplication extends Application {

	private static SDKApplication instance;
	private static HashMap<String, Object> cache;
	
	public static SDKApplication getInstance() {
		return instance;
	}

	/**
	 * The platform creates the application once per process. getInstance returns null until this
	 * constructor has run.
	 */
	public SDKApplication() {
		instance = this;
		cache = new HashMap<String, Object>();
	}

	/**
	 * Every type except "DEBIT_CARD", including null, maps to the credit card label.
	 */
	public static String getCardTypeName(String type) {
		String cardType = "信用卡";
		if ("DEBIT_CARD".equals(type)) {
			cardType = "储蓄卡";
		}
		return cardType;
	}

	/**
	 * Clears the in-memory cache only; the user id stays in shared preferences. Then a JarResLoader's
	 * table is released and the bitmaps recycled.
	 */
	public static void clearCache() {
		cache.clear();
		if(ResLoader.loader instanceof JarResLoader){
			ResLoader.loader.release();
		}
		ResLoader.recycleBitmaps();
	}

	public static String getCurrencySymbol(String currency) {
		// Null and unlisted codes keep the default yuan sign. "CNY" gets a word label instead.
		String cS = "\u00a5";
		if ("CNY".equals(currency)) {
			cS = "元";
		} else if ("USD".equals(currency)) {
			cS = "＄";
		} else if ("JPY".equals(currency))
			cS = "日元";
		else if ("KRW".equals(currency))
			cS = "韩元";
		else if ("GBP".equals(currency))
			cS = "英镑";
		else if ("EUR".equals(currency)) {
			cS = "欧元";
		}
		return cS;
	}


	public final int getMetaDataInt(String key, int defaultValue) {
		int value = defaultValue;
		try {
			ApplicationInfo info = getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			// Bundle.getInt returns 0 for a missing key, so defaultValue is kept only when the
			// package lookup throws.
			value = info.metaData.getInt(key);
		} catch (PackageManager.NameNotFoundException e) {
			Log.w("SDKApplicatino", e.getMessage());
		}
		return value;
	}

	public final Object getCache(String key) {
		// the user id is also kept in shared preferences across restarts
		if (ApiConstants.userIdKey.equals(key) && !cache.containsKey(key)) {
			SharedPreferences pre = SDKApplication.this.getSharedPreferences(
					"cache", MODE_PRIVATE);
			String userId = pre.getString(ApiConstants.userIdKey, null);
			if (userId != null) {
				cache.put(key, userId);
			}
		}
		// Keys other than the user id are never restored from preferences and return null when
		// absent.
		return cache.get(key);
	}

	public final String getMetaDataString(String key, String defaultValue) {
		String value = defaultValue;
		try {
			ApplicationInfo info = getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			// Bundle.getString returns null for a missing key, so defaultValue is kept only when
			// the package lookup throws.
			value = info.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			Log.w("SDKApplicatino", e.getMessage());
		}
		return value;
	}

	
	public final void putCache(String key, Object value) {
		if (ApiConstants.userIdKey.equals(key)) {
			SharedPreferences pre = SDKApplication.this.getSharedPreferences(
					"cache", MODE_PRIVATE);
			// The user id is committed to preferences synchronously, before the in-memory cache is
			// updated.
			pre.edit().putString(ApiConstants.userIdKey, value.toString())
					.commit();
		}
		cache.put(key, value);
	}
}
