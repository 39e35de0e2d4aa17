/*
 * Robolectric tests of the order screen against the stub server. Before each test the stub is
 * reset, the user is logged out and AppContext is created; each test then logs in, opens the
 * detail screen for one goods id and clicks a buy button to get the BuyShopActivity intent. They
 * cover the group order's prices, quantity and recorded order, the quantity bounds, the phone
 * dialog's checks and the failure toast when the server refuses an order.
 */
package com.cylalix.virtualmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cylalix.virtualmall.Await;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.TestLogin;
import com.cylalix.virtualmall.AppContext;
import com.cylalix.virtualmall.cache.WicityHelper;
import com.cylalix.virtualmall.stub.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Buy order from the detail screen: quantity bounds, the phone, the order and its failure. */
@RunWith(RobolectricTestRunner.class)
public class BuyShopActivityTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Before
	public void data() throws Exception {
		StubServer.reset();
		// Logging out first means each test starts without a login and sets its own.
		TestLogin.as(null, null);
		AppContext.getInstance(RuntimeEnvironment.getApplication());
	}

	/** The order screen as the detail screen's button opens it. */
	private static BuyShopActivity buy(String goodsId, int button) throws Exception {
		// Reuses ShopDetailsActivityTest.open for the detail screen; the button id picks a group
		// or plain purchase.
		ShopDetailsActivity detail = ShopDetailsActivityTest.open(goodsId);
		detail.findViewById(button).performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		assertEquals(BuyShopActivity.class.getName(), intent.getComponent().getClassName());
		// setup runs create, start and resume, so the screen has read its intent when it is
		// returned.
		return Robolectric.buildActivity(BuyShopActivity.class, intent).setup().get();
	}

	private static String text(TextView view) {
		return view.getText().toString();
	}

	@Test
	public void groupOrderOpensThePayment() throws Exception {
		TestLogin.as("10002", "13900000002");
		BuyShopActivity activity = buy("101", R.id.group_share_btn);
		assertEquals("安卓平板电脑", text(activity.shopNameView));
		assertEquals("13900000002", text(activity.phoneView));
		assertEquals("￥1099.00", text(activity.totalPriceView));
		assertEquals("￥500.00", text(activity.savingView));
		// One plus makes the quantity 2, so the total becomes 2 × 1099.00 = 2198.00.
		activity.findViewById(R.id.button_plus).performClick();
		assertEquals("￥2198.00", text(activity.totalPriceView));

		activity.findViewById(R.id.buy_shop_button).performClick();
		// The order answer comes on another thread; Await runs the main looper until the payment
		// activity is started.
		Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent pay = shadowOf(activity).getNextStartedActivity();
		assertEquals(WicityHelper.buildPaymentIntent(null).getComponent(), pay.getComponent());
		// The ORDER_ID extra looks up what the stub recorded, which must match the quantity and
		// total shown.
		StubServer.Order order = StubServer.order(pay.getStringExtra("ORDER_ID"));
		assertEquals(2, order.number);
		assertEquals("2198.00", order.amount);
	}

	@Test
	public void quantityStaysBetweenOneAndTheLimit() throws Exception {
		TestLogin.as("10002", "13900000002");
		BuyShopActivity activity = buy("101", R.id.group_share_btn);
		View minus = activity.findViewById(R.id.button_minus);
		View plus = activity.findViewById(R.id.button_plus);
		// Goods 101 has a limit of 2: minus at 1 keeps 1 and is disabled, and two pluses stop at 2
		// with plus disabled.
		assertEquals("2", text(activity.stockView));
		minus.performClick();
		assertEquals("1", text(activity.quantityView));
		assertFalse(minus.isEnabled());
		plus.performClick();
		plus.performClick();
		assertEquals("2", text(activity.quantityView));
		assertFalse(plus.isEnabled());
		assertTrue(minus.isEnabled());
	}

	@Test
	public void thePhoneIsCheckedAndRequired() throws Exception {
		// An empty phone makes ordering stop with a toast before any request.
		TestLogin.as("10002", "");
		BuyShopActivity activity = buy("108", R.id.buy_shop_btn);
		activity.findViewById(R.id.buy_shop_button).performClick();
		assertEquals("电话号码不能为空！", ShadowToast.getTextOfLatestToast());

		activity.phoneView.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText input = (EditText) dialog.findViewById(R.id.content);
		input.setText("12345678901");
		dialog.findViewById(R.id.confirm).performClick();
		// An invalid number keeps the dialog open; a valid one closes it and fills the phone view.
		assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		input.setText("13912345678");
		dialog.findViewById(R.id.confirm).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("13912345678", text(activity.phoneView));
	}

	@Test
	public void anOrderTheServerRefusesFails() throws Exception {
		TestLogin.as("10002", "13900000002");
		// The stub refuses an order for goods 309, so the test waits for the failure toast and
		// checks that no payment screen opened.
		BuyShopActivity activity = buy("309", R.id.buy_shop_btn);
		activity.findViewById(R.id.buy_shop_button).performClick();
		Await.until(() -> "购买失败！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
