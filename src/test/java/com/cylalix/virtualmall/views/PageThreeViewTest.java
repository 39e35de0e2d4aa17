/*
 * Opens the third tab of MainActivity, where PageThreeView fills the LinearLayout named contain
 * with promotion blocks, ten to a page from the stub. A pull on its refreshView asks for the next
 * page and appends that page's blocks. A failed request must leave the list as it was, so that a
 * second pull fetches the same page. The last, short page must add only its one block and stop
 * further paging. The tests reach into the view's refreshView, pageIndex and loadPage directly.
 */
package com.cylalix.virtualmall.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylalix.virtualmall.AppContext;
import com.cylalix.virtualmall.Await;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.activity.MainActivity;
import com.cylalix.virtualmall.activity.ShopDetailsActivity;
import com.cylalix.virtualmall.stub.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The promotions tab: columns page by page, a pull for the next page, the end of paging. */
@RunWith(RobolectricTestRunner.class)
public class PageThreeViewTest {
	private MainActivity activity;
	private PageThreeView page;
	private LinearLayout content;

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	/** What the welcome screen does before the main screen opens. */
	@Before
	public void appContext() {
		AppContext.getInstance(RuntimeEnvironment.getApplication());
	}

	@Before
	public void openTab() throws Exception {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.page3).performClick();
		content = (LinearLayout) activity.findViewById(R.id.contain);
		// The PageThreeView is found by walking up the parents of the contain layout, because the
		// tests need its fields and not just its views.
		View parent = content;
		while (!(parent instanceof PageThreeView)) {
			parent = (View) parent.getParent();
		}
		page = (PageThreeView) parent;
		// The first page arrives asynchronously.
		Await.until(() -> content.getChildCount() > 0);
	}

	/**
	 * Drags straight down from y 10 to y 410 in ten steps of 40 px, 10 ms apart. It then
	 * alternates 20 ms of looper time with 20 ms of real sleep thirty times, so the header's
	 * animation can finish.
	 */
	static void pull(View view) throws InterruptedException {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, 10 + 40 * i, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 50, 410, 0));
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
	}

	/**
	 * Reads the title TextView inside the block at the given index of the content layout.
	 */
	private String title(int block) {
		return ((TextView) content.getChildAt(block).findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void firstPageThenAPullAddsTheNext() throws Exception {
		// The first page holds ten blocks.
		assertEquals(10, content.getChildCount());
		assertEquals("数码狂欢", title(0));
		Gallery gallery = (Gallery) content.getChildAt(0).findViewById(R.id.gallery);
		View cell = gallery.getSelectedView();
		assertEquals("安卓平板电脑", ((TextView) cell.findViewById(R.id.name)).getText().toString());
		// Prices are shown with the yuan sign and two decimals, and the old price beside the
		// current one.
		assertEquals("￥1099.00", ((TextView) cell.findViewById(R.id.price)).getText().toString());
		assertEquals("￥1599.00", ((TextView) cell.findViewById(R.id.oldprice)).getText().toString());

		gallery.performItemClick(cell, gallery.getSelectedItemPosition(), 0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShopDetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("101", detail.getStringExtra("GOODS_ID"));

		// The pull must append the second page, whose first block lands at index 10.
		pull(page.refreshView);
		Await.until(() -> content.getChildCount() > 10);
		assertEquals("满减专场", title(10));

		page.findViewById(R.id.btn_back).performClick();
		// The back button must return the pager to its first item.
		assertEquals(0, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
	}

	@Test
	public void aFailedPullAsksForTheSamePageAgain() throws Exception {
		// Index 1 of the error array is the text expected when the server fails.
		final String serverError = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.error)[1];
		StubServer.failNext("categoryList");
		pull(page.refreshView);
		Await.until(() -> serverError.equals(ShadowToast.getTextOfLatestToast()));
		// A failed page adds no blocks.
		assertEquals(10, content.getChildCount());

		// The retry must fetch the same page again, so block 10 carries the same title as in the
		// first test.
		pull(page.refreshView);
		Await.until(() -> content.getChildCount() > 10);
		assertEquals("满减专场", title(10));
	}

	@Test
	public void theLastShortPageEndsPagingWithoutEmptyColumns() throws Exception {
		// Jumps straight to the last page by setting pageIndex and loading page 2 directly.
		page.pageIndex = 2;
		page.loadPage(2);
		Await.until(() -> content.getChildCount() > 10);
		// The sleep and the always-true wait give any further loading time to land before the
		// count, so a late extra block would fail it.
		Thread.sleep(300);
		Await.until(() -> true);
		// Ten blocks from the first page plus the one block of the short last page.
		assertEquals(11, content.getChildCount());
		for (int i = 0; i < content.getChildCount(); i++) {
			// No block may carry this title at any index.
			assertFalse("清仓专区".equals(title(i)));
		}

		pull(page.refreshView);
		Thread.sleep(300);
		Await.until(() -> true);
		// A pull after the last page must neither advance pageIndex nor add blocks.
		assertEquals(2, page.pageIndex);
		assertEquals(11, content.getChildCount());
	}
}
