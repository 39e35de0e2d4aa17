/*
 * Opens the recommendation screen in Robolectric with or without a search keyword and checks its
 * list against the stub server's data. open() builds the intent. With no key the screen lists
 * recommended goods; with a key it also gets flag "0", and the tests treat that as a keyword
 * search. Each test waits through Await for the asynchronous load, then reads row texts through
 * text(). closeLoading dismisses a loading dialog a test may leave open.
 */
package com.cylalix.virtualmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cylalix.virtualmall.Await;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.stub.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Recommended goods (code XPTJ) and the keyword search: rows, the detail screen, an empty search. */
@RunWith(RobolectricTestRunner.class)
public class ProductRecommendActivityTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	/** A load still running at the end leaves its loading dialog open: close it with this test's window. */
	@After
	public void closeLoading() {
		MessageUtil.dismissLoading();
	}

	/**
	 * A null key sends no extras, so both flag and key are absent; any non-null key also sets flag
	 * to "0".
	 */
	private static ProductRecommendActivity open(String key) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductRecommendActivity.class);
		if (key != null) {
			intent.putExtra("flag", "0").putExtra("key", key);
		}
		return Robolectric.buildActivity(ProductRecommendActivity.class, intent).setup().get();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void recommendListsTheNewestGoodsAndOpensTheDetail() throws Exception {
		ProductRecommendActivity activity = open(null);
		final ListView list = activity.listView;
		// Waiting for a child as well as the adapter matters, because getChildAt(0) is null until
		// the list has laid out a row.
		Await.until(() -> list.getAdapter() != null && list.getChildCount() > 0);
		View row = list.getChildAt(0);
		assertEquals("香薰蜡烛", text(row, R.id.shop_list_content_name));
		assertEquals("￥69.0", text(row, R.id.shop_list_content_price));
		assertEquals("￥99.0", text(row, R.id.shop_list_content_price2));
		// This goods has a second price, so that price view must be shown rather than hidden.
		assertEquals(View.VISIBLE, row.findViewById(R.id.shop_list_content_price2).getVisibility());
		// Position 0 selects the first goods; the detail intent must carry its id as the GOODS_ID
		// extra.
		list.performItemClick(row, 0, 0);
		assertEquals("404", shadowOf(activity).getNextStartedActivity().getStringExtra("GOODS_ID"));
	}

	@Test
	public void searchListsTheGoodsNamingTheKeyword() throws Exception {
		ProductRecommendActivity activity = open("鞋");
		final ListView list = activity.listView;
		Await.until(() -> list.getAdapter() != null);
		assertEquals("摩登淘淘", ((TextView) activity.findViewById(R.id.app_title)).getText().toString());
		// Rows are built through the adapter instead of being read as children, so every result is
		// checked even if the list has not laid it out.
		assertEquals(2, list.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			assertTrue(text(list.getAdapter().getView(i, null, list), R.id.shop_list_content_name).contains("鞋"));
		}
	}

	@Test
	public void aSearchFindingNothingShowsTheEmptyToast() throws Exception {
		final ProductRecommendActivity activity = open("不存在的商品");
		// A search with no hits is signalled only by a toast whose view is an image, and the list
		// is left without an adapter.
		Await.until(() -> ShadowToast.getLatestToast() != null);
		assertTrue(ShadowToast.getLatestToast().getView() instanceof ImageView);
		assertNull(activity.listView.getAdapter());
	}
}
