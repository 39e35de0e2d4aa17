/*
 * Drives the main screen in Robolectric against the stub server with no user logged in, and checks
 * that the radio tabs and the view pager follow each other both ways. Each test gets a fresh
 * activity from open(), after the stub server was started once for the class. closeLoading runs
 * after each test to dismiss a loading dialog the home page load may leave showing. The second
 * test checks that reaching the fourth page, by tab or by pager, starts the login screen and rolls
 * both widgets back to the third page.
 */
package com.cylalix.virtualmall.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.cylalix.virtualmall.Await;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.TestLogin;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.cache.WicityHelper;
import com.cylalix.virtualmall.stub.StubServer;
import com.cylalix.virtualmall.widget.AdvertGallery;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen: four tabs over the pager, the home page loaded at once, the login guard of tab 4. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private ViewPager pager;
	private RadioGroup tabs;

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	/** A load still running at the end leaves its loading dialog open: close it with this test's window. */
	@After
	public void closeLoading() {
		MessageUtil.dismissLoading();
	}

	@Before
	public void open() throws Exception {
		// Called with two nulls before the activity is built, so the fourth tab's guard finds no
		// user and the second test can expect the login screen.
		TestLogin.as(null, null);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		pager = (ViewPager) activity.findViewById(R.id.pager);
		tabs = (RadioGroup) activity.findViewById(R.id.tabs_rg);
	}

	@Test
	public void tabsAndPagerMoveTogether() throws Exception {
		final AdvertGallery banner = (AdvertGallery) activity.findViewById(R.id.advGallery);
		final GridView hot = (GridView) activity.findViewById(R.id.hotGrid);
		final GridView fav = (GridView) activity.findViewById(R.id.favGrid);
		// The home page fills the banner and both grids asynchronously from the stub server, so
		// the counts below are only read once all three adapters exist.
		Await.until(() -> banner.getAdapter() != null && hot.getAdapter() != null && fav.getAdapter() != null);
		assertEquals(3, hot.getAdapter().getCount());
		assertEquals(4, pager.getAdapter().getCount());

		// Tabs page1 to page4 map to pager items 0 to 3, so clicking tab 2 must move the pager to
		// index 1.
		activity.findViewById(R.id.page2).performClick();
		assertEquals(1, pager.getCurrentItem());
		activity.findViewById(R.id.page3).performClick();
		assertEquals(2, pager.getCurrentItem());
		// The reverse direction: setting the pager item must check the matching radio button.
		pager.setCurrentItem(0);
		assertEquals(R.id.page1, tabs.getCheckedRadioButtonId());
		pager.setCurrentItem(1);
		assertEquals(R.id.page2, tabs.getCheckedRadioButtonId());
	}

	@Test
	public void fourthTabWithoutLoginSendsTheLoginAndKeepsThePreviousTab() {
		Intent login = WicityHelper.buildLoginIntent();
		activity.findViewById(R.id.page3).performClick();
		activity.findViewById(R.id.page4).performClick();
		// Only the component is compared, since the test builds its own login intent just to learn
		// the target class.
		assertEquals(login.getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());
		assertEquals(R.id.page3, tabs.getCheckedRadioButtonId());
		assertEquals(2, pager.getCurrentItem());

		// Moving the pager straight to item 3 must hit the same guard: another login start, and
		// the pager snaps back to item 2 with tab 3 still checked.
		pager.setCurrentItem(3);
		assertEquals(login.getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());
		assertEquals(2, pager.getCurrentItem());
		assertEquals(R.id.page3, tabs.getCheckedRadioButtonId());
	}
}
