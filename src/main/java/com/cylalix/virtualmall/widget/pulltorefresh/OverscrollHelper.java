package com.cylalix.virtualmall.widget.pulltorefresh;

/**
 * Turns a fling that runs past the top of the refreshable view into a short pull of the header,
 * which springs back once the fling has turned.
 */
final class OverscrollHelper {
	private OverscrollHelper() {
	}

	static void overScrollBy(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY,
			int scrollY, int scrollRange, boolean isTouchEvent) {
		if (isTouchEvent || !view.isPullEnabled() || view.isRefreshing()) {
			return;
		}
		int newScrollY = scrollY + deltaY;
		if (newScrollY < 0) {
			view.setHeaderScroll(newScrollY);
		} else if (view.getScrollY() != 0) {
			view.smoothScrollTo(0, null);
		}
	}
}
