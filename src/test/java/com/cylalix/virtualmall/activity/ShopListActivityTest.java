/*
 * Opens the goods list of a category from a CategoryBean passed in the intent and checks it
 * against the stub server. The tests cover the default pinyin order with its letter bar, price and
 * sales sorting, jumping by letter, and filtering by a brand picked on ShoperActivity. Every
 * reload replaces the list's adapter, so loaded() waits for an adapter other than the one shown
 * before the action, and open() calls it with none. item() reads the bean behind a row, so order
 * and supplier are checked without laying out views.
 */
package com.cylalix.virtualmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cylalix.virtualmall.AppContext;
import com.cylalix.virtualmall.Await;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.bean.CategoryBean;
import com.cylalix.virtualmall.bean.ShopCollection;
import com.cylalix.virtualmall.stub.StubServer;
import com.pelvirex.plugin.util.IntentUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Goods list of a category (sort radios, letter bar, brand filter) and the brand picker. */
@RunWith(RobolectricTestRunner.class)
public class ShopListActivityTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Before
	public void data() {
		StubServer.reset();
		AppContext.getInstance(RuntimeEnvironment.getApplication());
	}

	private static ShopListActivity open(String cateId, String name) throws Exception {
		CategoryBean category = new CategoryBean();
		category.setCategoryid(cateId);
		category.setCategoryname(name);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopListActivity.class);
		// The category is put under the CATEGORY key with IntentUtil rather than a plain putExtra.
		IntentUtil.putExtra(intent, "CATEGORY", category);
		final ShopListActivity activity = Robolectric.buildActivity(ShopListActivity.class, intent).setup().get();
		loaded(activity, null);
		return activity;
	}

	/** Waits for a new adapter (other than old) to be set on the list. */
	private static void loaded(final ShopListActivity activity, final ListAdapter old) throws Exception {
		// The identity comparison with the old adapter is what tells a reload apart from the
		// adapter already shown; null as old accepts the first adapter.
		Await.until(() -> activity.listView.getAdapter() != null && activity.listView.getAdapter() != old);
	}

	private static ShopCollection item(ShopListActivity activity, int position) {
		return (ShopCollection) activity.listView.getAdapter().getItem(position);
	}

	@Test
	public void listsTheCategoryByPinyinAndOpensTheDetail() throws Exception {
		ShopListActivity activity = open("1", "数码电器");
		ListView list = activity.listView;
		// Category 1 holds nine goods in the default order; the letter bar is visible in this
		// order and hidden once a sort radio is chosen.
		assertEquals(9, list.getAdapter().getCount());
		assertEquals("安卓平板电脑", item(activity, 0).getShopName());
		assertEquals("智能体重秤", item(activity, 8).getShopName());
		assertEquals(View.VISIBLE, activity.rightNavBar.getVisibility());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("￥1299.00", ((TextView) row.findViewById(R.id.sale_price)).getText().toString());
		assertEquals("星驰数码", ((TextView) row.findViewById(R.id.supplier)).getText().toString());

		list.performItemClick(row, 0, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShopDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("101", next.getStringExtra("GOODS_ID"));
	}

	@Test
	public void sortRadiosSendTheSortAndItsRule() throws Exception {
		ShopListActivity activity = open("2", "服饰鞋帽");
		// Sorting by price reloads the list with prices ascending, checked pair by pair; equal
		// neighbours pass.
		activity.findViewById(R.id.shop_list_filter_price).performClick();
		loaded(activity, activity.listView.getAdapter());
		assertEquals(View.GONE, activity.rightNavBar.getVisibility());
		for (int i = 1; i < activity.listView.getAdapter().getCount(); i++) {
			assertTrue(Double.parseDouble(item(activity, i - 1).getShopPrice())
					<= Double.parseDouble(item(activity, i).getShopPrice()));
		}
		// Sorting by sales then reloads it with sales descending, again checked pair by pair.
		activity.findViewById(R.id.shop_list_filter_sale).performClick();
		loaded(activity, activity.listView.getAdapter());
		for (int i = 1; i < activity.listView.getAdapter().getCount(); i++) {
			assertTrue(Integer.parseInt(item(activity, i - 1).getGoodsSale())
					>= Integer.parseInt(item(activity, i).getGoodsSale()));
		}
	}

	@Test
	public void aLetterMovesTheListToItsFirstGoodsOrLeavesIt() throws Exception {
		ShopListActivity activity = open("1", "数码电器");
		// The bar's listener is driven directly with letters rather than with touches.
		ShopListNavBarListener bar = new ShopListNavBarListener(activity);
		// The letter w selects the first goods under it, at index 7.
		bar.onTouchRightNavBarChange("w");
		assertEquals(7, activity.listView.getSelectedItemPosition());
		assertEquals("无线鼠标", item(activity, 7).getShopName());
		// The test expects that neither H nor # moves the selection, which stays at 7.
		bar.onTouchRightNavBarChange("H");
		bar.onTouchRightNavBarChange("#");
		assertEquals(7, activity.listView.getSelectedItemPosition());
	}

	@Test
	public void brandPickerReturnsTheBrandAndTheListKeepsOnlyItsGoods() throws Exception {
		ShopListActivity activity = open("4", "家居日用");
		// The title bar's right button opens the brand picker for a result. The request is kept so
		// its intent can build the picker and later carry the result back.
		activity.titleView.getRightBtn().performClick();
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(ShoperActivity.class.getName(), request.intent.getComponent().getClassName());

		final ShoperActivity picker = Robolectric.buildActivity(ShoperActivity.class, request.intent).setup().get();
		Await.until(() -> picker.listView.getAdapter() != null);
		ListView brands = picker.listView;
		// Three brands are listed; each row shows the name with its goods count in brackets, and
		// the third has none.
		assertEquals(3, brands.getAdapter().getCount());
		View row = brands.getAdapter().getView(2, null, brands);
		assertEquals("简约生活(0)", ((TextView) row.findViewById(R.id.brand_name)).getText().toString());
		// Picking the first brand finishes the picker with RESULT_OK and that brand's id, 41, as
		// SHOP_ID.
		brands.performItemClick(brands.getAdapter().getView(0, null, brands), 0, 0);
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals("41", result.getStringExtra("SHOP_ID"));

		// Handing that result to the list reloads it with only that brand's four goods.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
		loaded(activity, activity.listView.getAdapter());
		assertEquals(4, activity.listView.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			assertEquals("安居家品", item(activity, i).getShopSupplier());
		}

		// Brand 43 reloads to an adapter with no rows; loaded() still returns because a new
		// adapter is set.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("SHOP_ID", "43"));
		loaded(activity, activity.listView.getAdapter());
		assertEquals(0, activity.listView.getAdapter().getCount());
	}
}
