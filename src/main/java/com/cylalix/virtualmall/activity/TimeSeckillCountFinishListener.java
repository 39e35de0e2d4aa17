/*
 * Runs when a seckill item's countdown ends. It hides the item's state text and timer, shows the
 * ended label in their place, and makes the item's layout clickable.
 */
package com.cylalix.virtualmall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylalix.virtualmall.widget.CountTextView;

final class TimeSeckillCountFinishListener implements CountTextView.TimerFinishedListener {

    final TimeSeckillActivity activity;
	private final TextView stateText;
	private final CountTextView countdown;
	/**
	 * Label revealed once the countdown finishes; it is passed in as tipText.
	 */
	private final TextView endedLabel;
	private final LinearLayout layout;

	TimeSeckillCountFinishListener(TimeSeckillActivity activity, TextView stateText,
			CountTextView countTextView, TextView tipText, LinearLayout itemLayout) {
	    this.activity = activity;
		this.stateText = stateText;
		countdown = countTextView;
		endedLabel = tipText;
		layout = itemLayout;
	}

	@Override
	public final void onFinish() {
		// The state text and countdown are hidden and the ended label is shown.
		stateText.setVisibility(View.GONE);
		countdown.setVisibility(View.GONE);
		endedLabel.setVisibility(View.VISIBLE);
		// Clickability is turned on here, so the layout responds to taps from the moment the
		// countdown ends.
		layout.setClickable(true);
	}
}
