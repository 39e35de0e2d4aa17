/*
 * Robolectric tests of the hot-sales screen and its adapter. The first test loads from the stub
 * server and checks the default ranking, the first row's fields, a row click opening the detail
 * screen, and the other two rankings by their first row's sales number. The second builds
 * HotSalesAdapter directly on local beans to check which badge each row gets and which rows show a
 * rank.
 */
package com.cylalix.virtualmall.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cylalix.virtualmall.Await;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.stub.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Hot sales: the three rankings, the rows, a row opening the detail screen; the badge and rank rules. */
@RunWith(RobolectricTestRunner.class)
public class HotSalesActivityTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	/** A load still running at the end leaves its loading dialog open: close it with this test's window. */
	@After
	public void closeLoading() {
		MessageUtil.dismissLoading();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void rankingsListTheirGoodsAndOpenTheDetail() throws Exception {
		HotSalesActivity activity = Robolectric.buildActivity(HotSalesActivity.class).setup().get();
		final ListView list = activity.listView;
		// The stub's answer arrives off the main thread, so the test waits for rows before reading
		// them.
		Await.until(() -> list.getAdapter() != null && list.getChildCount() > 0);
		assertEquals(R.id.jrph_category, ((RadioGroup) activity.findViewById(R.id.category_group)).getCheckedRadioButtonId());
		View row = list.getChildAt(0);
		assertEquals("肉松饼", text(row, R.id.goodsName));
		assertEquals("1", text(row, R.id.rank));
		assertEquals("￥39.9", text(row, R.id.price));
		assertEquals("￥49.9", text(row, R.id.oldPrice));
		assertEquals(View.VISIBLE, row.findViewById(R.id.oldPrice).getVisibility());
		assertEquals("60", text(row, R.id.salesNum));
		assertEquals("甜心坊", text(row, R.id.supportName));

		// Clicking position 0 must start ShopDetailsActivity for goods 301, the first row's id.
		list.performItemClick(row, 0, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShopDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("301", intent.getStringExtra("GOODS_ID"));

		activity.findViewById(R.id.rb1).performClick();
		// Each radio button reloads the list, and the first row's sales number tells the rankings
		// apart: 380 for rb1, 1200 for rb2.
		Await.until(() -> "380".equals(text(list.getChildAt(0), R.id.salesNum)));
		activity.findViewById(R.id.rb2).performClick();
		Await.until(() -> "1200".equals(text(list.getChildAt(0), R.id.salesNum)));
	}

	/**
	 * Both prices are the same here; the three flags choose the badge.
	 */
	private static ShopBean bean(String tejia, String tuangou, String miaosha) {
		ShopBean bean = new ShopBean();
		bean.setShopprice("10");
		bean.setOldprice("10");
		bean.setIs_tejia(tejia);
		bean.setIs_tuangou(tuangou);
		bean.setIs_miaosha(miaosha);
		return bean;
	}

	@Test
	public void oneBadgeByPriorityAndARankForTheFirstTenOnly() {
		HotSalesActivity activity = Robolectric.buildActivity(HotSalesActivity.class).setup().get();
		List<ShopBean> beans = new ArrayList<ShopBean>();
		// Each of the first rows drops the highest flag in turn, so is_tejia outranks is_tuangou,
		// which outranks is_miaosha, and no flag gives yushou.
		beans.add(bean("1", "1", "1"));
		beans.add(bean("0", "1", "1"));
		beans.add(bean("0", "0", "1"));
		for (int i = 0; i < 8; i++) {
			beans.add(bean("0", "0", "0"));
		}
		HotSalesAdapter adapter = new HotSalesAdapter(activity, activity, beans);
		int[] badges = { R.drawable.tejia, R.drawable.tuangou, R.drawable.miaosha, R.drawable.yushou };
		for (int i = 0; i < badges.length; i++) {
			TextView name = (TextView) adapter.getView(i, null, activity.listView).findViewById(R.id.goodsName);
			// The badge is the name view's right compound drawable, compared by the resource id it
			// was created from.
			assertEquals(badges[i], shadowOf(name.getCompoundDrawables()[2]).getCreatedFromResId());
		}
		// Position 9 is the tenth row and still shows a rank; position 10 hides both its rank and
		// its oldPrice.
		assertEquals(View.VISIBLE, adapter.getView(9, null, activity.listView).findViewById(R.id.rank).getVisibility());
		assertEquals(View.GONE, adapter.getView(10, null, activity.listView).findViewById(R.id.rank).getVisibility());
		assertEquals(View.GONE, adapter.getView(10, null, activity.listView).findViewById(R.id.oldPrice).getVisibility());
	}
}
