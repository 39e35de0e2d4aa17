package com.cylalix.virtualmall.widget.pulltorefresh;

import android.view.View;

/**
 * Runs a runnable on the view's next animation frame.
 */
final class ViewCompat {
	private ViewCompat() {
	}

	static void postOnAnimation(View view, Runnable runnable) {
		view.postOnAnimation(runnable);
	}
}
