package com.cylalix.virtualmall.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cylalix.virtualmall.R;

/**
 * Default retry footer of AutoLoadListView: one button whose id getRetryId gives.
 */
final class RetryFooterView extends LinearLayout {
	final AutoLoadListView listView;
	private final Button retryButton;

	RetryFooterView(AutoLoadListView listView, Context context) {
		super(context);
		this.listView = listView;
		setGravity(Gravity.CENTER);
		retryButton = new Button(context);
		retryButton.setId(R.id.auto_load_retry);
		retryButton.setText(R.string.auto_load_retry);
		addView(retryButton);
	}

	int getRetryId() {
		return retryButton.getId();
	}
}
