/*
 * Opens MainActivity on its first tab against StubServer and checks the banner, the two grids and
 * the search box. The banner test waits for three indicator dots, gives the banner time to move on
 * by itself, and taps the selected page. The grid test taps a goods and each entry to another
 * screen. The search test checks the empty-key toast and the extras of a keyword search. Every
 * navigation is read back as the next activity started by the shadow of the activity.
 */
package com.cylalix.virtualmall.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.cylalix.virtualmall.AppContext;
import com.cylalix.virtualmall.Await;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.activity.GroupPurchaseActivity;
import com.cylalix.virtualmall.activity.HotSalesActivity;
import com.cylalix.virtualmall.activity.MainActivity;
import com.cylalix.virtualmall.activity.ProductRecommendActivity;
import com.cylalix.virtualmall.activity.ShopDetailsActivity;
import com.cylalix.virtualmall.activity.TimeSeckillActivity;
import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.stub.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home tab's banner, grids and search box. */
@RunWith(RobolectricTestRunner.class)
public class PageOneViewTest {
	/**
	 * Built fresh by open before each test.
	 */
	private MainActivity activity;

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	/** What the welcome screen does before the main screen opens. */
	@Before
	public void open() {
		AppContext.getInstance(RuntimeEnvironment.getApplication());
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The dot drawn as selected. */
	private static int selectedDot(LinearLayout dots) {
		for (int i = 0; i < dots.getChildCount(); i++) {
			// A dot counts as selected when its background was created from posterpoint_selected;
			// the test reads the resource id the shadow recorded for it.
			if (shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId() == R.drawable.posterpoint_selected) {
				return i;
			}
		}
		// -1 means no dot is selected yet, which the waits below treat as not done.
		return -1;
	}

	@Test
	public void bannerSlidesWithItsDotsAndOpensTheLinkedGoods() throws Exception {
		final Gallery banner = (Gallery) activity.findViewById(R.id.advGallery);
		final LinearLayout dots = (LinearLayout) activity.findViewById(R.id.indicatorLayout);
		// Three dots means three banner items. The first one must be selected once loading ends.
		Await.until(() -> dots.getChildCount() == 3 && selectedDot(dots) == 0);
		final GridView hot = (GridView) activity.findViewById(R.id.hotGrid);
		Await.until(() -> hot.getAdapter() != null);
		assertEquals(3, hot.getAdapter().getCount());

		// Sleeps past five seconds of real time instead of idling the looper. The await then
		// expects the banner to have moved on to its second item.
		Thread.sleep(5200);
		Await.until(() -> selectedDot(dots) == 1);
		// The item selected with dot 1 must open goods 201.
		banner.performItemClick(banner.getSelectedView(), banner.getSelectedItemPosition(), 0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShopDetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("201", detail.getStringExtra("GOODS_ID"));
	}

	/** The screen that a tap on this view starts. */
	private String started(int id) {
		activity.findViewById(id).performClick();
		// Each call takes one intent off the shadow's queue. If the tap started nothing,
		// getNextStartedActivity returns null and getComponent throws.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void gridsOpenTheirGoodsAndEntriesTheirScreens() throws Exception {
		final GridView fav = (GridView) activity.findViewById(R.id.favGrid);
		Await.until(() -> fav.getAdapter() != null && fav.getChildCount() > 0);
		// The first cell's bean gives the id the tap must pass as GOODS_ID.
		ShopBean first = (ShopBean) fav.getAdapter().getItem(0);
		fav.performItemClick(fav.getChildAt(0), 0, 0);
		assertEquals(first.getShopid(), shadowOf(activity).getNextStartedActivity().getStringExtra("GOODS_ID"));

		// Each "more" or section entry must start its own screen.
		assertEquals(ProductRecommendActivity.class.getName(), started(R.id.more1));
		assertEquals(HotSalesActivity.class.getName(), started(R.id.more2));
		assertEquals(TimeSeckillActivity.class.getName(), started(R.id.seckillLayout));
		assertEquals(GroupPurchaseActivity.class.getName(), started(R.id.group_layout));
	}

	@Test
	public void searchButtonOpensKeywordSearchAndRefusesAnEmptyKey() {
		EditText input = (EditText) activity.findViewById(R.id.search_input);
		activity.findViewById(R.id.search_button).performClick();
		// With an empty input the button only shows a toast.
		assertEquals("关键字为空", ShadowToast.getTextOfLatestToast());

		input.setText("耳机");
		activity.findViewById(R.id.search_button).performClick();
		Intent search = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductRecommendActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("耳机", search.getStringExtra("key"));
		// A keyword search starts ProductRecommendActivity with the typed key and the flag 0.
		assertEquals("0", search.getStringExtra("flag"));
	}
}
