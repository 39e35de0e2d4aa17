/*
 * Advert gallery that can slide itself. startTask runs a Timer that fires first after five seconds
 * and then every five seconds. In auto slide mode, a touch pauses that timer and a fling restarts
 * it. Each fling becomes a one-item step, and the item listener is told the index the gallery
 * moves to. Touch and key handling ask an attached ViewPager not to intercept, so horizontal
 * swipes stay with the gallery.
 */
package com.cylalix.virtualmall.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;

public class AdvertGallery extends Gallery implements
		AdapterView.OnItemSelectedListener {

	/**
	 * Delay before the first automatic slide, in milliseconds; nodifyTime sets the interval
	 * between later slides.
	 */
	private static final long PERIOD = 5000;
	static final int TIME_OUT_DISPLAY = 200;

	static final int MSG_SLIDE = 1;

	private IntentFilter intentFilter;
	public boolean isAutoSlideMode = false;
	BroadcastReceiver galleryReceiver = new GalleryReceiver(this);
	int showingIndex = -1;
	OnItemListener onItemListener;
	Handler handler = new SlideHandler(this);
	int toShowIndex = 0;
	private float myX1, myX2;
	private ScheduledExecutorService mScheduledExecutorService;
	private TimerTask task = null;
	private Timer timer = null;
	private int nodifyTime = 5000;

	private ViewPager viewPager;
	public AdvertGallery(Context context) {
		this(context, null);
	}

	public AdvertGallery(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AdvertGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnItemSelectedListener(this);
		intentFilter = new IntentFilter();
		intentFilter.addAction("action_cancel_task");
		intentFilter.addAction("action_start_task");
	}

	private void scrollToLeft() {
		// The small synthetic scroll followed by the D-pad key steps the selection by one item,
		// whatever the fling speed.
		onScroll(null, null, -1, 0);
		if (null != onItemListener) {
			int currIndex = getSelectedItemPosition() - 1;
			// The index passed to the listener is clamped at 0 on the left; moving right it is
			// simply the selection plus one.
			if (currIndex < 0) {
				currIndex = 0;
			}
			onItemListener.OnItem(currIndex);
		}
		super.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
	}

	final void scrollToRight() {
		onScroll(null, null, 1, 0);
		if (null != onItemListener) {
			int currIndex = getSelectedItemPosition() + 1;
			onItemListener.OnItem(currIndex);
		}
		super.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (viewPager != null) {
			viewPager.requestDisallowInterceptTouchEvent(true);
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registered on attach and removed on detach, so the receiver is held only while the view
		// is in a window.
		getContext().registerReceiver(galleryReceiver, intentFilter);
		// A gallery that slid before it left the window (a pager page going off screen) slides
		// again when it comes back.
		if (timer != null) {
			startTask();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getContext().unregisterReceiver(galleryReceiver);
		stopTask();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		if (isAutoSlideMode) {
			// Holding the gallery pauses auto sliding so it does not move under the finger.
			stopTask();
		}
		myX1 = e.getRawX();
		return super.onDown(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		myX2 = e2.getRawX();
		if (isAutoSlideMode) {
			startTask();
		}
		// Compares the raw X of the fling end with that of the touch down: a finger moving left
		// (e.g. 300 to 120, delta -180) shows the next item, and anything else shows the previous
		// one.
		if ((myX2 - myX1) < 0) {
			scrollToRight();
		} else {
			scrollToLeft();
		}

		// Returning true without calling the Gallery fling keeps a fast swipe from skipping
		// several items.
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (viewPager != null) {
			// Stops a parent ViewPager from taking over horizontal drags that start on the
			// gallery.
			viewPager.requestDisallowInterceptTouchEvent(true);
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view,
			int position, long id) {
		this.toShowIndex = position;
		SelectedItemRunnable runnable = new SelectedItemRunnable(this);
		SlideThread thread = new SlideThread(this, runnable);
		thread.start();
	}

	@Override
	public void onNothingSelected(AdapterView<?> argo) {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (viewPager != null) {
			viewPager.requestDisallowInterceptTouchEvent(true);
		}
		return super.onTouchEvent(event);
	}

	public void setOnItemListener(OnItemListener onItemListener) {
		this.onItemListener = onItemListener;
	}

	public void setPagerView(ViewPager pagerView) {
		this.viewPager = pagerView;
	}

	public void startTask() {
		// Only one timer slides the gallery.
		stopTask();
		timer = new Timer();
		task = new SlideTask(this);
		timer.schedule(task, PERIOD, nodifyTime);
	}

	public void stopTask() {
		// The timer field is kept after cancelling, which is how onAttachedToWindow tells that
		// sliding had been started.
		if (task != null) {
			task.cancel();
		}
		if (timer != null) {
			timer.cancel();
		}
	}

	public interface OnItemListener {
		void OnItem(int position);
	}
}
