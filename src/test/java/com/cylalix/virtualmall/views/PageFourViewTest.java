/*
 * Drives the fourth tab of MainActivity against StubServer, logged in as user 10001. The
 * favourites list must show three rows, and a tap on a row must start ShopDetailsActivity with a
 * GOODS_ID. A sideways drag on a row deletes that favourite through the server. openTab resets the
 * stub and logs in again before each test, so every test starts from the same three rows. The
 * delete tests cover a success, a favourite already removed on the server, and an injected server
 * failure that must bring the list back. The order tab's four filter buttons are checked against
 * their own count labels.
 */
package com.cylalix.virtualmall.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cylalix.virtualmall.AppContext;
import com.cylalix.virtualmall.Await;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.TestLogin;
import com.cylalix.virtualmall.activity.MainActivity;
import com.cylalix.virtualmall.activity.ShopDetailsActivity;
import com.cylalix.virtualmall.stub.StubServer;
import com.cylalix.virtualmall.utils.IpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/** The "mine" tab of user 10001: favourites (open, slide away) and the order history filters. */
@RunWith(RobolectricTestRunner.class)
public class PageFourViewTest {
	/**
	 * Both fields are set fresh by openTab before each test.
	 */
	private MainActivity activity;
	private ListView favourites;

	@BeforeClass
	public static void server() {
		// The server is started once for the class; per-test state is cleared by StubServer.reset
		// in openTab.
		StubServer.start();
	}

	/** What the welcome screen does before the main screen opens. */
	@Before
	public void appContext() {
		AppContext.getInstance(RuntimeEnvironment.getApplication());
	}

	@Before
	public void openTab() throws Exception {
		// Resetting before each test lets the await below expect three favourites again, even
		// after another test deleted one.
		StubServer.reset();
		TestLogin.as("10001", "13800000001");
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Opening the tab starts the favourites load. Rows appear asynchronously, so the test
		// waits for both an adapter and three laid-out children.
		activity.findViewById(R.id.page4).performClick();
		favourites = (ListView) activity.findViewById(R.id.list_view);
		Await.until(() -> favourites.getAdapter() != null && favourites.getChildCount() == 3);
	}

	/** Drags row 0 of the list sideways over most of the list's width. */
	private void slideFirstRow() throws Exception {
		View row = favourites.getChildAt(0);
		// y is the vertical middle of row 0, so every event of the drag stays on that row.
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// The drag starts 10 px from the left edge at time t. Each of the ten MOVE events is 10 ms
		// later and 8% of the list width further right. For a width of 480 the x values are 48.4,
		// 86.8, up to 394, and the UP event lands at 394 at t+110.
		favourites.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		for (int i = 1; i <= 10; i++) {
			favourites.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
					10 + favourites.getWidth() * 0.08f * i, y, 0));
		}
		favourites.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP,
				10 + favourites.getWidth() * 0.8f, y, 0));
	}

	@Test
	public void favouritesOpenAndSlideAway() throws Exception {
		favourites.performItemClick(favourites.getChildAt(0), 0, 0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShopDetailsActivity.class.getName(), detail.getComponent().getClassName());
		// The first goods id is kept so the test can show it is gone after the slide.
		String first = detail.getStringExtra("GOODS_ID");

		slideFirstRow();
		// The delete's success toast must show before the list shrinks to two rows.
		Await.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		Await.until(() -> favourites.getChildCount() == 2);
		favourites.performItemClick(favourites.getChildAt(0), 0, 0);
		// After the slide, the new first row must open a different goods, which shows the deleted
		// favourite was removed rather than left in place.
		assertEquals(false, first.equals(shadowOf(activity).getNextStartedActivity().getStringExtra("GOODS_ID")));
	}

	@Test
	public void deletingAGoodsNoLongerAFavouriteFails() throws Exception {
		favourites.performItemClick(favourites.getChildAt(0), 0, 0);
		String first = shadowOf(activity).getNextStartedActivity().getStringExtra("GOODS_ID");
		// Calls the server's delCollect action directly for the first favourite, so the slide that
		// follows asks to delete something the server no longer holds.
		try (InputStream in = new URL(IpUtils.PHP_IP + "app=collect&act=delCollect&user_id=10001&goods_id="
				+ first).openStream()) {
			// Reading one byte makes sure the request has completed before the slide starts.
			in.read();
		}
		slideFirstRow();
		// With nothing left to delete on the server, the slide must end in the failure toast
		// instead of the success one.
		Await.until(() -> "删除失败！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aDeleteThatFailsOnTheServerSaysSoAndBringsTheGoodsBack() throws Exception {
		// Index 1 of the net_error array is the expected server-error text. It is read from the
		// resources so the assertion follows the string table.
		final String serverError = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.net_error)[1];
		// The adapter is kept only by reference, so the test can notice when a new adapter
		// replaces it.
		final ListAdapter before = favourites.getAdapter();
		// Makes the next collect.delCollect call on the stub fail.
		StubServer.failNext("collect.delCollect");
		slideFirstRow();
		// The latest dialog, captured right after the slide, is treated as the loading dialog. It
		// must be closed by the time the error toast shows.
		Dialog loading = ShadowDialog.getLatestDialog();
		Await.until(() -> serverError.equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(loading.isShowing());
		// After the failure the list gets a new adapter, and that adapter must again hold all
		// three favourites.
		Await.until(() -> favourites.getAdapter() != before);
		assertEquals(3, favourites.getAdapter().getCount());
	}

	@Test
	public void orderFiltersListTheirCount() throws Exception {
		activity.findViewById(R.id.tab_order).performClick();
		final ListView orders = (ListView) activity.findViewById(R.id.buy_list);
		int[][] filters = { { R.id.wait_button_layout, R.id.wait_num }, { R.id.error_button_layout, R.id.error_num },
				{ R.id.success_button_layout, R.id.sucess_num }, { R.id.all_button_layout, R.id.sum_num } };
		for (final int[] filter : filters) {
			// Clearing the adapter first lets the await detect the adapter set by this filter's
			// load, rather than the one left by the previous filter.
			orders.setAdapter(null);
			activity.findViewById(filter[0]).performClick();
			Await.until(() -> orders.getAdapter() != null);
			// Each filter's count label must equal the number of orders its list shows.
			int count = Integer.parseInt(((TextView) activity.findViewById(filter[1])).getText().toString());
			assertEquals(count, orders.getAdapter().getCount());
		}
		// The all-orders label totals seven orders in the stub data.
		assertEquals("7", ((TextView) activity.findViewById(R.id.sum_num)).getText().toString());

		Await.until(() -> orders.getChildCount() > 0);
		// A tap on an order must open the goods details, with from set to order.
		orders.performItemClick(orders.getChildAt(0), 0, 0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShopDetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("order", detail.getStringExtra("from"));
	}
}
