/*
 * A frame-by-frame animation that moves the refresh view's header scroll from one value to another
 * over a fixed duration. It eases the motion with the view's scroll interpolator and reposts
 * itself on each animation frame until it reaches the target or is cancelled. After that it
 * notifies the listener.
 */
package com.cylalix.virtualmall.widget.pulltorefresh;

import android.view.animation.Interpolator;

final class SmoothScrollRunnable implements Runnable {
	final PullToRefreshBase refreshView;
	private final Interpolator interpolator;
	private final int toScroll;
	private final int fromScroll;
	private final long duration;
	private SmoothScrollListener listener;

	private boolean running;
	private long startTime;

	private int currentScroll;

	public SmoothScrollRunnable(PullToRefreshBase pulltorefreshbase, int from, int to, long duration,
			SmoothScrollListener listener) {
		this.refreshView = pulltorefreshbase;

		this.running = true;
		// A start time of -1 marks the first run. That run only records the clock and scrolls
		// nothing.
		this.startTime = -1L;
		this.currentScroll = -1;

		this.fromScroll = from;
		this.toScroll = to;
		this.interpolator = pulltorefreshbase.mScrollAnimationInterpolator;
		this.duration = duration;
		this.listener = listener;
	}

	public final void cancel() {
		this.running = false;
		this.refreshView.removeCallbacks(this);
	}

	@Override
	public final void run() {
		if (this.startTime == -1L) {
			this.startTime = System.currentTimeMillis();
		} else {
			// The elapsed time is scaled to thousandths of the duration and clamped to 0..1000.
			// Example: with a 200 ms duration and 50 ms elapsed, 50 * 1000 / 200 = 250, so the
			// factor is 0.25.
			long timeSinceStart = Math.max(
					Math.min(
							(System.currentTimeMillis() - this.startTime) * 1000L
									/ this.duration, 1000L), 0L);
			float factor = (float) timeSinceStart / 1000F;
			float normalizedDistance = fromScroll - toScroll;
			int deltaY = Math
					.round(normalizedDistance * interpolator.getInterpolation(factor));
			// Example: scrolling from 0 to -120 gives a distance of 120. At an interpolation of
			// 0.5 the delta is 60, so the header is set to -60.
			this.currentScroll = (this.fromScroll - deltaY);
			this.refreshView.setHeaderScroll(this.currentScroll);
		}
		// The runnable reposts until the header sits exactly on the target. cancel() clears
		// running and removes the pending callback, so the listener fires only from a run that
		// sees completion or cancellation.
		if (this.running && this.toScroll != this.currentScroll) {
			ViewCompat.postOnAnimation(this.refreshView, this);
		} else if (this.listener != null) {
			listener.onScrollFinished();
		}
	}
}
