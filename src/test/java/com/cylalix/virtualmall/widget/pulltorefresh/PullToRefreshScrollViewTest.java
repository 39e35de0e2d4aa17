/*
 * Puts a PullToRefreshScrollView holding an empty LinearLayout into a bare activity, counts calls
 * to onRefresh, and drives the view with synthetic drags. A drag four header heights long must
 * call onRefresh once. It must then hold the view scrolled up by one header height until
 * onRefreshComplete lets it settle back to zero. A drag of exactly one header height must spring
 * back without a refresh.
 */
package com.cylalix.virtualmall.widget.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The pull itself: past the header's height it refreshes, a shorter pull springs back. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshScrollViewTest {
	private PullToRefreshScrollView view;
	/**
	 * Incremented by the listener; setUp's fresh test instance starts it at zero.
	 */
	private int refreshes;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new PullToRefreshScrollView(activity, null);
		view.addView(new LinearLayout(activity));
		activity.setContentView(view);
		view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				refreshes++;
			}
		});
		// Idling lets the layout and any posted work finish before the first drag.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Drags from near the top down by distance pixels and lets go, then lets the header settle. */
	static void pull(View view, float distance) throws InterruptedException {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int i = 1; i <= 10; i++) {
			// Each step moves down by a tenth of the distance. For 240 px the y values are 34, 58,
			// up to 250.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50,
					10 + distance * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 50, 10 + distance, 0));
		settle();
	}

	/** Runs the header's scroll animation to its end (it times itself by the wall clock). */
	static void settle() throws InterruptedException {
		// Thirty rounds of 20 ms advance the looper and the wall clock together by 600 ms.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
	}

	@Test
	public void pullPastTheHeaderRefreshesUntilComplete() throws Exception {
		// The header height is taken as 60 dp in pixels; at density 1 that is 60, and the drag is
		// 240 px.
		int header = (int) (60 * view.getResources().getDisplayMetrics().density);
		pull(view, 4 * header);
		assertEquals(1, refreshes);
		// A negative scrollY keeps the header in view while the refresh runs.
		assertEquals(-header, view.getScrollY());

		view.onRefreshComplete();
		settle();
		assertEquals(0, view.getScrollY());
	}

	@Test
	public void shortPullSpringsBackWithoutRefresh() throws Exception {
		// A pull of exactly one header height is not past it, so it counts as short.
		pull(view, 60 * view.getResources().getDisplayMetrics().density);
		assertEquals(0, refreshes);
		assertEquals(0, view.getScrollY());
	}
}
