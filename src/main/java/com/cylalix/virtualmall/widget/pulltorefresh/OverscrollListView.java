/*
 * A list view that lets the platform's over-scroll handling run first, then reports the same
 * deltas, scroll positions and touch flag to OverscrollHelper for the owning pull-to-refresh list,
 * and returns the platform's result unchanged.
 */
package com.cylalix.virtualmall.widget.pulltorefresh;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

@TargetApi(9)
final class OverscrollListView extends PullToRefreshListView.InternalListView {
	final PullToRefreshListView owner;

	public OverscrollListView(PullToRefreshListView owner, Context context, AttributeSet attrs) {
		super(owner, context, attrs);
		this.owner = owner;
	}

	@Override
	protected final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
			int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
			boolean isTouchEvent) {
		boolean result = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
				scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

		// The helper runs after the superclass call, so the list's own over-scroll has already
		// been applied. No scroll range is passed here, unlike the scroll-view variant.
		OverscrollHelper.overScrollBy(this.owner, deltaX, scrollX, deltaY, scrollY, isTouchEvent);

		return result;
	}
}
