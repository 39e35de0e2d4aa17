/*
 * Opens the second tab of MainActivity and waits for the category grid filled from the stub. The
 * grid must hold four categories, and the first cell must show that category's name and
 * description. Tapping that cell must start ShopListActivity with the CategoryBean under the
 * CATEGORY key. IntentHelper.getObject reads it back, and its id must be 1.
 */
package com.cylalix.virtualmall.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cylalix.virtualmall.AppContext;
import com.cylalix.virtualmall.Await;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.activity.MainActivity;
import com.cylalix.virtualmall.activity.ShopListActivity;
import com.cylalix.virtualmall.bean.CategoryBean;
import com.cylalix.virtualmall.stub.StubServer;
import com.pelvirex.plugin.common.IntentHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The categories tab: the grid from getCateList, a cell opening the goods list. */
@RunWith(RobolectricTestRunner.class)
public class PageTwoViewTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	/** What the welcome screen does before the main screen opens. */
	@Before
	public void appContext() {
		AppContext.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void categoryGridOpensTheGoodsListOfACategory() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.page2).performClick();
		final GridView grid = (GridView) activity.findViewById(R.id.categroty_list);
		// The test needs both an adapter and a laid-out child, because it reads views inside the
		// first cell.
		Await.until(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
		assertEquals(4, grid.getAdapter().getCount());
		View cell = grid.getChildAt(0);
		assertEquals("数码电器", ((TextView) cell.findViewById(R.id.name)).getText().toString());
		assertEquals("手机 平板 耳机 手表", ((TextView) cell.findViewById(R.id.desc)).getText().toString());

		grid.performItemClick(cell, 0, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShopListActivity.class.getName(), intent.getComponent().getClassName());
		// The category travels in the intent as an object, not as a string extra, so it is read
		// back through IntentHelper.
		assertEquals("1", ((CategoryBean) IntentHelper.getObject(intent, "CATEGORY")).getCategoryid());
	}
}
