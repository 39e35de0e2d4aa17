/*
 * Checks the goods detail screen against the stub server: its texts, buttons and gallery for each
 * goods mode, the more-info toggle, the share intent, the favourite behind a login, and failed
 * requests. Each test starts from reset stub data and no login. open() is package-visible so the
 * seckill tests reuse it, and it returns only once the scroll view is visible. The favourite test
 * drives the real login screen, then presses the favourite button twice to see the first answer
 * and the repeated one.
 */
package com.cylalix.virtualmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cylalix.virtualmall.AppContext;
import com.cylalix.virtualmall.Await;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.TestLogin;
import com.cylalix.virtualmall.net.ShopCollectionDetailRequest;
import com.cylalix.virtualmall.stub.StubServer;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

/** Goods detail: what it shows per mode, the more-info toggle, share, the favourite with its login, a failed load. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailsActivityTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Before
	public void data() throws Exception {
		StubServer.reset();
		TestLogin.as(null, null);
		AppContext.getInstance(RuntimeEnvironment.getApplication());
	}

	/** Opens the detail of a goods and waits until it is shown. */
	static ShopDetailsActivity open(String goodsId) throws Exception {
		// The goods id travels as the GOODS_ID string extra, the same key the list and board tests
		// expect those screens to send.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class);
		intent.putExtra("GOODS_ID", goodsId);
		final ShopDetailsActivity activity = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup()
				.get();
		// The scroll view becomes visible only after the detail has loaded, so callers can read
		// its views at once.
		Await.until(() -> activity.scrollView.getVisibility() == View.VISIBLE);
		return activity;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheGoodsAndShares() throws Exception {
		ShopDetailsActivity activity = open("101");
		// Goods 101 is a group-buy goods: the group price label is shown and only the group button
		// is enabled.
		assertEquals(View.VISIBLE, activity.bottomLayout.getVisibility());
		assertEquals("安卓平板电脑", text(activity, R.id.shop_name));
		assertEquals("￥1599.00", text(activity, R.id.old_price_text));
		assertEquals("￥1299.00", text(activity, R.id.discount_price_text));
		assertEquals("￥1099.00", text(activity, R.id.original_price_text));
		assertEquals("参团价：", text(activity, R.id.price_text));
		assertEquals("品牌电话：023-61000011", text(activity, R.id.brand_phone_text));
		assertEquals("供应商：星驰数码", text(activity, R.id.ecm_txt));
		assertEquals("十英寸高清屏，八核处理器，长续航。", text(activity, R.id.goods_desc).trim());
		assertTrue(activity.groupButton.isEnabled());
		assertFalse(activity.seckillButton.isEnabled());
		assertFalse(activity.findViewById(R.id.buy_shop_btn).isEnabled());
		// The countdown is filled later than the rest, so it is awaited rather than asserted.
		Await.until(() -> !activity.countdownView.getText().toString().isEmpty());

		LinearLayout dots = (LinearLayout) activity.findViewById(R.id.tab_indicator);
		// The dot indicator gets one dot per gallery image, added after the images load; two are
		// expected here.
		Await.until(() -> dots.getChildCount() == 2);
		activity.advertGallery.setSelection(1);
		// Selecting image 1 must swap its dot to the selected drawable while dot 0 turns normal;
		// the shadow reports the resource each background was created from.
		Await.until(() -> shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId() == R.drawable.dot_selected);
		assertEquals(R.drawable.dot_normal, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());

		assertEquals(View.GONE, activity.moreInfoText.getVisibility());
		// moreLayout toggles the more-info text: the first click shows it with the goods' limit
		// note, the second hides it again.
		activity.moreLayout.performClick();
		assertEquals(View.VISIBLE, activity.moreInfoText.getVisibility());
		assertEquals("团购活动期间每人限购2件，售完即止", activity.moreInfoText.getText().toString());
		activity.moreLayout.performClick();
		assertEquals(View.GONE, activity.moreInfoText.getVisibility());

		activity.shareButton.performClick();
		// The share button is checked through the ACTION_SEND intent it starts, taken from the
		// shadow's queue of started activities.
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("OK", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void theFlagsChooseTheModeAndAMissingPhoneReadsNone() throws Exception {
		// Goods 102 is in seckill mode: seckill price label, the start status and only the seckill
		// button enabled. It has no brand phone, so that line reads the none text.
		ShopDetailsActivity seckill = open("102");
		assertEquals("秒杀价：", text(seckill, R.id.price_text));
		assertEquals("开抢", text(seckill, R.id.status_txt));
		assertTrue(seckill.seckillButton.isEnabled());
		assertFalse(seckill.groupButton.isEnabled());
		assertEquals("品牌电话：暂无", text(seckill, R.id.brand_phone_text));

		// Goods 108 is in neither mode: special-price label, the buy button enabled, and the
		// more-info row removed.
		ShopDetailsActivity plain = open("108");
		assertEquals("特价：", text(plain, R.id.price_text));
		assertTrue(plain.findViewById(R.id.buy_shop_btn).isEnabled());
		assertFalse(plain.seckillButton.isEnabled());
		assertEquals(View.GONE, plain.moreLayout.getVisibility());
	}

	@Test
	public void favouriteAfterTheLoginScreenThenAgain() throws Exception {
		ShopDetailsActivity activity = open("102");
		// With no user logged in, the favourite button starts the login screen instead of sending
		// a request.
		activity.collectButton.performClick();
		Intent login = shadowOf(activity).getNextStartedActivity();
		assertEquals(WicityValidationLoginActivity.class.getName(), login.getComponent().getClassName());

		// The login screen is built from that very intent, filled with the same user the seckill
		// tests log in, and must finish on success.
		Activity screen = Robolectric.buildActivity(WicityValidationLoginActivity.class, login).setup().get();
		((EditText) screen.findViewById(R.id.login_user_id)).setText("10002");
		((EditText) screen.findViewById(R.id.login_phone)).setText("13900000002");
		screen.findViewById(R.id.login_button).performClick();
		assertTrue(screen.isFinishing());

		// Back on the detail, the first press must get the success toast and the second the
		// already-favourited toast, which also shows the login was kept.
		activity.collectButton.performClick();
		Await.until(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
		activity.collectButton.performClick();
		Await.until(() -> "已收藏！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void failedLoadsCloseTheirLoadingAndSayWhy() throws Exception {
		ShopDetailsActivity activity = open("101");
		// Binding to port 0 picks a free port; closing the socket leaves it with no listener, so
		// the request below has its connection refused.
		ServerSocket socket = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
		int port = socket.getLocalPort();
		socket.close();
		ShopCollectionDetailRequest request = new ShopCollectionDetailRequest(activity, "http://127.0.0.1:" + port + "/x");
		// The request is loaded twice with the detail's own collection callback, to check that
		// each failure closes its own loading dialog.
		request.listener = new ShopDetailsCollectionCallback(activity);
		request.load();
		request.load();
		String error = activity.getResources().getStringArray(R.array.net_error)[2];
		// Both failures must show the third net_error entry; the toast count reaching 2 proves
		// that each request reported.
		Await.until(() -> error.equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() == 2);
		// After both failures no dialog that was shown may still be open.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog.isShowing());
		}
	}
}
