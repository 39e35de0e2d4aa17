/*
 * Checks that LoginUtils returns the login values that TestLogin sets up, looked up by key. Also
 * checks that CacheObject writes an object to a file under the app's files directory and reads the
 * same value back by that file's name.
 */
package com.cylalix.virtualmall.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.cylalix.virtualmall.TestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;

/** The login helper: the host's login values by key, and the object cache it keeps. */
@RunWith(RobolectricTestRunner.class)
public class LoginUtilsTest {

	@Test
	public void userStrReadsTheKeyAskedFor() throws Exception {
		TestLogin.as("10002", "13900000002");
		// LoginUtils keeps its instance in the static field sInstance. Clearing it by reflection
		// makes getInstance build a new helper that sees the login just set up, rather than reuse
		// one left over from an earlier test.
		Field instance = LoginUtils.class.getDeclaredField("sInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		LoginUtils login = LoginUtils.getInstance(RuntimeEnvironment.getApplication());
		assertTrue(login.isUserLogin());
		assertEquals("10002", login.getUserStr(LoginUtils.USER_userId));
		assertEquals("13900000002", login.getUserStr(LoginUtils.USER_mobnum));
	}

	@Test
	public void objectsAreKeptInTheAppsOwnFolder() {
		// External storage is marked as mounted, so the assertion below shows the file still lands
		// in getFilesDir even when external storage is available.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Application app = RuntimeEnvironment.getApplication();
		CacheObject cache = new CacheObject(app);
		assertTrue(cache.saveObject("13900000002", "user"));
		assertTrue(new File(app.getFilesDir(), "user").exists());
		// The value must come back equal under the same name it was saved with.
		assertEquals("13900000002", cache.readObject("user"));
	}
}
