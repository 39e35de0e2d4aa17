package com.cylalix.virtualmall.widget.pulltorefresh;

/**
 * Told when a SmoothScrollRunnable has reached its target.
 */
interface SmoothScrollListener {
	void onScrollFinished();
}
