/*
 * A scroll view that runs the platform's over-scroll handling, then works out how far its content
 * can scroll and passes that range to OverscrollHelper along with the deltas, positions and touch
 * flag for the owning pull-to-refresh view.
 */
package com.cylalix.virtualmall.widget.pulltorefresh;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

@TargetApi(9)
final class OverscrollScrollView extends ScrollView {
	final PullToRefreshScrollView owner;

	public OverscrollScrollView(PullToRefreshScrollView owner, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.owner = owner;
	}

	@Override
	protected final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
			int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
			boolean isTouchEvent) {
		boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
				scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
		// The range is the content height minus the view's inner height, and it is 0 when there is
		// no child. Example: a 1500 px child in a 1000 px view with 20 px top and 30 px bottom
		// padding gives 1500 - 950 = 550. A child shorter than the inner height is clamped to 0.
		int scrollRange = getChildCount() > 0 ? Math.max(
				0,
				getChildAt(0).getHeight()
						- (getHeight() - getPaddingBottom() - getPaddingTop())) : 0;

		OverscrollHelper.overScrollBy(this.owner, deltaX, scrollX, deltaY, scrollY, scrollRange,
				isTouchEvent);

		return returnValue;
	}
}
