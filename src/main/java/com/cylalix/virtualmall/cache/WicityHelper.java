/*
 * Singleton link to a separate host app named by a fixed package name. It builds explicit intents
 * for that app's payment, order-detail and login screens, checks whether the app is installed, and
 * reads login state, user id and phone from the host's shared preferences. Every read goes through
 * getPrefs, which opens a context for the host package; if that package is missing, the getters
 * return false or an empty string.
 */
package com.cylalix.virtualmall.cache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class WicityHelper {
	private static WicityHelper instance;
	
	private Context context;
	private SdCardDirectory storage;
	
	public static List<Activity> activities = new ArrayList<Activity>();
	
	private WicityHelper(Context context) {
		this.context = context;
		storage = SdCardDirectory.getInstance(context);
		// String.valueOf turns a null path into the text "null", so this log line is written even
		// with no card mounted.
		Log.e("path", String.valueOf(storage.getSdPath()));
	}
	
	/**
	 * Explicit component intents; starting one throws ActivityNotFoundException when the host app
	 * is not installed, so isInstalled can be checked first.
	 */
	public static Intent buildPaymentIntent(String orderID) {
		Intent i = new Intent();
		i.setClassName("com.cmcc.wificity", "com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity");
		i.putExtra("ORDER_ID", orderID);
		return i;
	}
	
	/**
	 * The first context passed is kept for the life of the process; contexts given later are
	 * ignored.
	 */
	public static WicityHelper getInstance(Context context) {
    	if (instance == null) {
    		instance = new WicityHelper(context);
    	}
    	return instance;
    }
	
	public static Intent buildBookDetailIntent(String orderId) {
		Intent i = new Intent();
		i.setClassName("com.cmcc.wificity",
				"com.cmcc.wificity.activity.userinfo.MyBookDetailActivity");
		i.putExtra("ORDER_ID", orderId);
		return i;
	}
	
	public static Intent buildLoginIntent() {
		Intent i = new Intent();
		i.setClassName("com.cmcc.wificity", "com.cmcc.wificity.activity.WicityValidationLoginActivity");
		return i;
	}

	@SuppressWarnings("deprecation")
	private SharedPreferences getPrefs() {
		SharedPreferences prefs = null;
		try {
			// Opens the host package's base_config preferences through a context created for that
			// package; NameNotFoundException, thrown when it is not installed, leaves prefs null.
			Context hostContext = context.createPackageContext("com.cmcc.wificity",
					Context.CONTEXT_IGNORE_SECURITY);
			prefs = hostContext.getSharedPreferences("base_config", Context.MODE_PRIVATE);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return prefs;
	}

	public final boolean isInstalled() {
		if (TextUtils.isEmpty("com.cmcc.wificity"))
			return false;

		if (context == null) {
			throw new IllegalArgumentException("context may not be null.");
		}

		boolean installed = false;

		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, which is all
			// this try block tests.
			context.getPackageManager().getPackageInfo("com.cmcc.wificity", 0);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}

		return installed;
	}

	public final boolean isLoggedIn() {
		boolean flag = false;
		SharedPreferences prefs = getPrefs();
		if (prefs != null) {
			flag = prefs.getBoolean("is_login", false);
		}

		return flag;
	}
	
	/**
	 * Returns an empty string, not null, when the preferences can't be opened or the key is
	 * absent.
	 */
	public final String getUserId() {
		String userId = "";
		SharedPreferences prefs = getPrefs();
		if (prefs != null) {
			userId = prefs.getString("user_userId", "");
		}

		return userId;
	}

	public final String getPhone() {
		String phone = "";
		SharedPreferences prefs = getPrefs();
		if (prefs != null) {
			phone = prefs.getString("phone", "");
		}

		return phone;
	}

}
