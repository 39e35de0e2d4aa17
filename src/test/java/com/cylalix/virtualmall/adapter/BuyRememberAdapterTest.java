/*
 * Fetches the order history from the stub server with BuyRememberRequest and feeds the result to
 * BuyRememberAdapter, then checks the rows it builds. A bare Activity hosts the adapter so the pay
 * button has a screen to start from. The listener only stores the result in an AtomicReference,
 * which the test thread polls through Await. Each row is built with no recycled view and a fresh
 * ListView as parent.
 */
package com.cylalix.virtualmall.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cylalix.virtualmall.AppContext;
import com.cylalix.virtualmall.Await;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.bean.BuyRememberAll;
import com.cylalix.virtualmall.cache.WicityHelper;
import com.cylalix.virtualmall.net.BuyRememberRequest;
import com.cylalix.virtualmall.net.RequestListener;
import com.cylalix.virtualmall.stub.StubServer;
import com.cylalix.virtualmall.utils.IpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** Order-record rows: count, name, amount, the status text of each flow status, the pay button. */
@RunWith(RobolectricTestRunner.class)
public class BuyRememberAdapterTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Before
	public void data() {
		StubServer.reset();
		AppContext.getInstance(RuntimeEnvironment.getApplication());
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void rowsShowTheOrdersAndPayOpensTheOrderDetail() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final AtomicReference<BuyRememberAll> result = new AtomicReference<BuyRememberAll>();
		// The URL is built by hand on the stub server's base address; a page size of 100 keeps
		// every order in one page.
		BuyRememberRequest request = new BuyRememberRequest(activity,
				IpUtils.JAVA_IP + "orderHistory.action?status=6&userId=10001&pageNumber=1&pageSize=100");
		// Only onSuccess stores anything, so an error leaves the reference null and the wait below
		// never sees a result.
		request.listener = new RequestListener<BuyRememberAll>() {
			public void onStart() {
			}

			public void onSuccess(BuyRememberAll obj) {
				result.set(obj);
			}

			public void onError(String msg) {
			}

			public void onFinish() {
			}
		};
		request.load();
		Await.until(() -> result.get() != null);

		BuyRememberAdapter adapter = new BuyRememberAdapter(activity, result.get().getBuys());
		ListView parent = new ListView(activity);
		// One expected status text per row, in the order the server returns the orders; the
		// adapter must give each flow status its own text.
		String[] statuses = { "支付成功，交易成功", "支付成功，交易中", "支付成功，交易失败", "支付失败", "待支付，已过期", "支付中", "待付款" };
		assertEquals(statuses.length, adapter.getCount());
		for (int i = 0; i < statuses.length; i++) {
			assertEquals(statuses[i], text(adapter.getView(i, null, parent), R.id.book_status));
		}
		// Row 3 is the payment-failed order, with quantity 3 and amount 147.0.
		View row = adapter.getView(3, null, parent);
		assertEquals("3件", text(row, R.id.buy_count));
		assertEquals("沙发抱枕", text(row, R.id.shop_name));
		assertEquals("￥147.0", text(row, R.id.book_price));

		// The pay button opens the order detail screen, not the payment screen, and passes the
		// order's id.
		row.findViewById(R.id.button_pay).performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(WicityHelper.buildBookDetailIntent(null).getComponent(), detail.getComponent());
		assertEquals("VM000004", detail.getStringExtra("ORDER_ID"));
	}
}
