/*
 * Builds the seckill board and checks the seven views it adds to its container from the stub
 * server's goods groups, and that each clickable one opens the detail of its goods. The server is
 * started and its data reset once for the class, since neither test changes that data. The second
 * test feeds an empty GoodsGroups straight to the data callback, which reaches the empty case
 * without any network. closeLoading dismisses any loading dialog left showing.
 */
package com.cylalix.virtualmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylalix.virtualmall.Await;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.bean.GoodsGroups;
import com.cylalix.virtualmall.stub.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The seckill board: coming, running and ended goods, each opening the detail; an empty running group. */
@RunWith(RobolectricTestRunner.class)
public class TimeSeckillActivityTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
		StubServer.reset();
	}

	/** A load still running at the end leaves its loading dialog open: close it with this test's window. */
	@After
	public void closeLoading() {
		MessageUtil.dismissLoading();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void boardGroupsTheGoodsByTimeAndOpensEach() throws Exception {
		TimeSeckillActivity activity = Robolectric.buildActivity(TimeSeckillActivity.class).setup().get();
		final LinearLayout board = activity.container;
		// The board fills asynchronously, so it is read only once all seven children are there.
		Await.until(() -> board.getChildCount() == 7);
		// A title view holds the goods name, a newline and more text, so only the prefix is
		// compared.
		assertTrue(text(board.getChildAt(0), R.id.seckill_title).startsWith("便携蓝牙音箱\n"));
		assertTrue(text(board.getChildAt(1), R.id.seckill_title).startsWith("香薰蜡烛\n"));
		// Child 3 is a goods card rather than a title row: it has name, price and remainder
		// fields, its state text hidden and its tip shown.
		View card = board.getChildAt(3);
		assertEquals("防水运动手表", text(card, R.id.goods_name));
		assertEquals("199.00", text(card, R.id.goods_price));
		assertEquals("5", text(card, R.id.goods_remainder));
		assertEquals(View.GONE, card.findViewById(R.id.seckill_state_txt).getVisibility());
		assertEquals(View.VISIBLE, card.findViewById(R.id.seckill_tip_txt).getVisibility());
		assertEquals("棉麻连衣裙", text(board.getChildAt(4), R.id.goods_name));
		assertTrue(text(board.getChildAt(5), R.id.seckill_title).startsWith("保温杯\n"));
		assertTrue(text(board.getChildAt(6), R.id.seckill_title).startsWith("土蜂蜜\n"));
		// Of the last two title rows, only the second gets an image drawable.
		assertNull(((ImageView) board.getChildAt(5).findViewById(R.id.seckill_img)).getDrawable());
		assertNotNull(((ImageView) board.getChildAt(6).findViewById(R.id.seckill_img)).getDrawable());

		// Expected GOODS_ID for each child; the null marks child 2, which the loop skips without
		// clicking.
		String[] ids = { "102", "404", null, "106", "205", "407", "303" };
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] != null) {
				View item = board.getChildAt(i);
				// Cards are clicked on their goods_layout and title rows on the title itself,
				// whichever the child has.
				View target = item.findViewById(R.id.goods_layout) != null ? item.findViewById(R.id.goods_layout)
						: item.findViewById(R.id.seckill_title);
				target.performClick();
				assertEquals(ids[i], shadowOf(activity).getNextStartedActivity().getStringExtra("GOODS_ID"));
			}
		}
	}

	@Test
	public void anEmptyRunningGroupShowsTheEmptyToast() {
		TimeSeckillActivity activity = Robolectric.buildActivity(TimeSeckillActivity.class).setup().get();
		// The callback alone, given an empty group object, must show the image toast.
		new TimeSeckillDataCallback(activity).onSuccess(new GoodsGroups());
		assertTrue(ShadowToast.getLatestToast().getView() instanceof ImageView);
	}
}
