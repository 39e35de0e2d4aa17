package com.cylalix.virtualmall.activity;

import com.cylalix.virtualmall.widget.CountTextView;

/**
 * Listener for the end of the countdown on the details page.
 */
final class ShopDetailsCountFinishListener implements CountTextView.TimerFinishedListener {

    final ShopDetailsActivity activity;
    
    ShopDetailsCountFinishListener(ShopDetailsActivity activity) {
        this.activity = activity;
    }

	/**
	 * The end of the countdown on the details page triggers no action.
	 */
	@Override
	public final void onFinish() {}
}
