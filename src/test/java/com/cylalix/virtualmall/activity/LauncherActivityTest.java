/*
 * Robolectric tests of the welcome screen against the stub server, with any loading dialog
 * dismissed after each test. The stub's advert shows a 5s countdown that ends by starting
 * MainActivity, and skip does the same at once. LauncherCallback is driven directly with a type
 * "0" advert, a null advert and a failed request. The last test checks what AppContext logs under
 * login-info.
 */
package com.cylalix.virtualmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.cylalix.virtualmall.AppContext;
import com.cylalix.virtualmall.Await;
import com.cylalix.virtualmall.TestLogin;
import com.cylalix.virtualmall.bean.Advert;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.stub.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Timer;

/** The welcome screen: the stub's advert, its countdown into the main screen, skip, type "0", no advert. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	/** A load still running at the end leaves its loading dialog open: close it with this test's window. */
	@After
	public void closeLoading() {
		MessageUtil.dismissLoading();
	}

	@Test
	public void advertCountsDownIntoTheMainScreen() throws Exception {
		final LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		// The bottom layout becomes visible when the advert answer arrives, and the timing starts
		// from there.
		Await.until(() -> activity.bottomLayout.getVisibility() == View.VISIBLE);
		long start = System.currentTimeMillis();
		assertEquals("虚拟商城", activity.versionText.getText().toString());
		assertEquals("示例商城 版权所有", activity.copyrightText.getText().toString());
		assertEquals("5s", activity.adText.getText().toString());
		assertEquals(View.VISIBLE, activity.progressLayout.getVisibility());
		Await.until(() -> activity.adLayout.getBackground() instanceof BitmapDrawable);
		Await.until(() -> "4s".equals(activity.adText.getText().toString()));
		// Wall time is checked: going from 5s to 4s takes at least 1500 ms and the whole countdown
		// at least 6500 ms.
		assertTrue(System.currentTimeMillis() - start >= 1500);
		Await.until(activity::isFinishing);
		assertTrue(System.currentTimeMillis() - start >= 6500);
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void skipOpensTheMainScreenAtOnce() {
		LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		activity.findViewById(com.cylalix.virtualmall.R.id.skip).performClick();
		assertTrue(activity.isFinishing());
		// Skip cancels the countdown and sets the timer field to null, so it cannot fire later.
		assertNull(activity.timer);
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void typeZeroHidesTheProgress() {
		LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		// The running countdown is stopped first so it cannot change adText while the type "0"
		// advert is checked.
		activity.timer.cancel();
		activity.timer = null;
		Advert advert = new Advert();
		advert.time = 3;
		advert.type = "0";
		new LauncherCallback(activity).onSuccess(advert);
		assertEquals(View.GONE, activity.progressLayout.getVisibility());
		// The advert's time of 3 is shown as 3s.
		assertEquals("3s", activity.adText.getText().toString());
	}

	@Test
	public void noAdvertOrAFailedRequestStillOpensTheMainScreen() throws Exception {
		// Pass 0 gives onSuccess a null advert and pass 1 a failed request; both must still finish
		// into MainActivity.
		for (int failed = 0; failed < 2; failed++) {
			final LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
			Await.until(() -> activity.bottomLayout.getVisibility() == View.VISIBLE);
			// a launch screen whose countdown has not started yet
			activity.timer.cancel();
			activity.timer = new Timer();
			activity.timerTask = new CountdownTask(activity);
			activity.pendingCount = 0;
			if (failed == 1) {
				new LauncherCallback(activity).onFailure("网络连接失败");
			} else {
				new LauncherCallback(activity).onSuccess(null);
			}
			Await.until(activity::isFinishing);
			assertEquals(MainActivity.class.getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void theStartLogsTheLoginButNoUserIdOrPhone() throws Exception {
		TestLogin.as("10002", "13900000002");
		// AppContext's static instance is cleared so that getInstance builds a new one and logs
		// the login that was just set.
		Field instance = AppContext.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		AppContext.getInstance(RuntimeEnvironment.getApplication());
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("login-info");
		// Exactly one line is logged under login-info, and it holds only the login flag, without
		// the user id or the phone.
		assertEquals(1, logs.size());
		assertEquals("IsLogin:true", logs.get(0).msg);
	}
}
