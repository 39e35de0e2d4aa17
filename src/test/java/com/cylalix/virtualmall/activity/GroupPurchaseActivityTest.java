/*
 * Robolectric tests of the group-buying list against the stub server. Before each test the stub is
 * reset, the user is logged out, the activity is set up and the looper runs until the list has
 * rows; after each test any loading dialog is dismissed. They cover the first page and the second
 * one loaded at the end, the observer released when the list leaves its window, the login redirect
 * of the buy button, and a second join leaving the count unchanged.
 */
package com.cylalix.virtualmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.cylalix.virtualmall.Await;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.TestLogin;
import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.cache.WicityHelper;
import com.cylalix.virtualmall.stub.StubServer;
import com.cylalix.virtualmall.widget.AbstractAutoLoadAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** Group buying: the paged list and its end, the buy button's login check, one join per user. */
@RunWith(RobolectricTestRunner.class)
public class GroupPurchaseActivityTest {
	private GroupPurchaseActivity activity;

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
		StubServer.reset();
		TestLogin.as(null, null);
		activity = Robolectric.buildActivity(GroupPurchaseActivity.class).setup().get();
		// The rows come from a network answer on another thread, so they must exist before any
		// test reads them.
		Await.until(() -> activity.listView.getAdapter() != null && activity.listView.getChildCount() > 0);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listPagesToItsEnd() throws Exception {
		final View row = activity.listView.getChildAt(0);
		assertEquals("安卓平板电脑", text(row, R.id.name));
		assertEquals("￥1099.00", text(row, R.id.price));
		assertEquals("￥1599.00", text(row, R.id.oldPrice));
		assertEquals("36人已参团", text(row, R.id.amount));
		// The countdown starts empty and is awaited until it gets text instead of being asserted
		// at once.
		Await.until(() -> !text(row, R.id.countdown).isEmpty());
		// The ListView wraps the adapter in a HeaderViewListAdapter, so the paging adapter is
		// unwrapped to read its count.
		final AbstractAutoLoadAdapter<?> adapter = (AbstractAutoLoadAdapter<?>) ((HeaderViewListAdapter) activity.listView
				.getAdapter()).getWrappedAdapter();
		assertEquals(20, adapter.getCount());

		// Selecting the last of the 20 rows loads the next page; the stub's 22 goods give 20 + 2,
		// after which hasMoreData is false.
		activity.listView.setSelection(adapter.getCount() - 1);
		Await.until(() -> adapter.getCount() > 20);
		assertEquals(22, adapter.getCount());
		assertFalse(adapter.hasMoreData());
		// The set of ids checks that the second page appends new goods and does not repeat the
		// first.
		Set<String> ids = new HashSet<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			ids.add(((ShopBean) adapter.getItem(i)).getShopid());
		}
		assertEquals(22, ids.size());
		assertEquals("￥35.00", text(adapter.getView(21, null, activity.listView), R.id.price));
	}

	/** A list taken from its window (its screen closed) stops watching its adapter. */
	@Test
	public void theRemovedListLetsGoOfItsAdapter() {
		((ViewGroup) activity.listView.getParent()).removeView(activity.listView);
		// Reads AdapterView's private mDataSetObserver, which is null once the list stops
		// observing its adapter.
		assertNull(ReflectionHelpers.getField(activity.listView, "mDataSetObserver"));
	}

	@Test
	public void buyWithoutLoginSendsTheLogin() {
		activity.listView.getChildAt(0).findViewById(R.id.buy).performClick();
		assertEquals("请先登录重庆无线城市", ShadowToast.getTextOfLatestToast());
		assertEquals(WicityHelper.buildLoginIntent().getComponent(),
				shadowOf(activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void aUserJoinsOnce() throws Exception {
		TestLogin.as("10001", "13800000001");
		final View row = activity.listView.getChildAt(0);
		row.findViewById(R.id.buy).performClick();
		// Joining raises the count from 36 to 37; idleFor then advances the looper clock 200 ms so
		// delayed work runs before the detail intent is read.
		Await.until(() -> "37人已参团".equals(text(row, R.id.amount)));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShopDetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("101", detail.getStringExtra("GOODS_ID"));

		// A second click by the same user still opens the detail screen, but the count stays at
		// 37.
		row.findViewById(R.id.buy).performClick();
		Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("37人已参团", text(row, R.id.amount));
		assertEquals("101", shadowOf(activity).getNextStartedActivity().getStringExtra("GOODS_ID"));
	}
}
