/*
 * Walks the seckill flow end to end: open a goods' detail, press its seckill button, build
 * SecondKillActivity from the intent that was started, and wait for its eligibility text. Before
 * each test the stub server data is reset and a user is logged in, so an order placed by one test
 * does not leak into the other. One test orders and then looks up the stub server's record of that
 * order by the id passed to the payment screen. The other expects a refusal toast and the screen
 * finishing.
 */
package com.cylalix.virtualmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
import org.robolectric.shadows.ShadowToast;

/** Seckill order: the eligibility check, the order, and a goods whose seckill has ended. */
@RunWith(RobolectricTestRunner.class)
public class SecondKillActivityTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Before
	public void data() throws Exception {
		StubServer.reset();
		AppContext.getInstance(RuntimeEnvironment.getApplication());
		TestLogin.as("10002", "13900000002");
	}

	/** The seckill screen as the detail screen's button opens it, once its check has answered. */
	private static SecondKillActivity seckill(String goodsId) throws Exception {
		// Reuses the detail test's helper, which returns only once the detail is shown, so the
		// seckill button is ready to press.
		ShopDetailsActivity detail = ShopDetailsActivityTest.open(goodsId);
		detail.seckillButton.performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		final SecondKillActivity activity = Robolectric.buildActivity(SecondKillActivity.class, intent).setup().get();
		// limitText stays empty until the eligibility check answers; its text then tells which
		// case the test reached.
		Await.until(() -> activity.limitText.getText().length() > 0);
		return activity;
	}

	@Test
	public void anEligibleUserOrdersOne() throws Exception {
		SecondKillActivity activity = seckill("106");
		assertEquals("防水运动手表", activity.shopNameText.getText().toString());
		assertEquals("￥199.00", activity.priceText.getText().toString());
		assertEquals("￥600.00", activity.oldPriceText.getText().toString());
		assertEquals(activity.getString(R.string.sec_kill_success_hit), activity.limitText.getText().toString());

		activity.findViewById(R.id.ok).performClick();
		// The order is placed asynchronously; the screen finishing marks that the payment screen
		// has been started.
		Await.until(() -> activity.isFinishing());
		Intent pay = shadowOf(activity).getNextStartedActivity();
		assertEquals(WicityHelper.buildPaymentIntent(null).getComponent(), pay.getComponent());
		// The ORDER_ID extra links the payment intent to the order the stub server recorded, which
		// must be one unit at the seckill price.
		StubServer.Order order = StubServer.order(pay.getStringExtra("ORDER_ID"));
		assertEquals(1, order.number);
		assertEquals("199.00", order.amount);
	}

	@Test
	public void anEndedSeckillIsRefused() throws Exception {
		SecondKillActivity activity = seckill("303");
		assertEquals(activity.getString(R.string.sec_kill_hint), activity.limitText.getText().toString());
		activity.findViewById(R.id.ok).performClick();
		// The refusal is immediate: the toast and the finishing are checked without waiting.
		assertEquals("抱歉,秒杀失败!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
