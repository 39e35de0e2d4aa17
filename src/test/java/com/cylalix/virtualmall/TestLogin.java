package com.cylalix.virtualmall;

import android.content.SharedPreferences;

import com.cylalix.virtualmall.cache.WicityHelper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Sets the host's login state for this test's application (WicityHelper keeps its first context). */
public final class TestLogin {

	private TestLogin() {
	}

	/** Logs userId in with this phone, or logs out when userId is null. */
	public static void as(String userId, String phone) throws Exception {
		Field instance = WicityHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences("base_config", 0).edit().clear();
		if (userId != null) {
			prefs.putBoolean("is_login", true).putString("user_userId", userId).putString("phone", phone);
		}
		prefs.commit();
	}
}
