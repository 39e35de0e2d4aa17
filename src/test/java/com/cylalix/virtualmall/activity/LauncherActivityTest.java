package com.cylalix.virtualmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.cylalix.virtualmall.Await;
import com.cylalix.virtualmall.bean.Advert;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.stub.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The welcome screen: the stub's advert, its countdown into the main screen, skip, type "0". */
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
		Await.until(() -> activity.bottomLayout.getVisibility() == View.VISIBLE);
		long start = System.currentTimeMillis();
		assertEquals("虚拟商城", activity.versionText.getText().toString());
		assertEquals("示例商城 版权所有", activity.copyrightText.getText().toString());
		assertEquals("5s", activity.adText.getText().toString());
		assertEquals(View.VISIBLE, activity.progressLayout.getVisibility());
		Await.until(() -> activity.adLayout.getBackground() instanceof BitmapDrawable);
		Await.until(() -> "4s".equals(activity.adText.getText().toString()));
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
		assertNull(activity.timer);
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void typeZeroHidesTheProgress() {
		LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		activity.timer.cancel();
		activity.timer = null;
		Advert advert = new Advert();
		advert.time = 3;
		advert.type = "0";
		new LauncherCallback(activity).onSuccess(advert);
		assertEquals(View.GONE, activity.progressLayout.getVisibility());
		assertEquals("3s", activity.adText.getText().toString());
	}
}
