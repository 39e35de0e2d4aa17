package com.cylalix.virtualmall.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylalix.virtualmall.R;

/**
 * Default loading footer of AutoLoadListView: a small spinner and a text.
 */
final class LoadingFooterView extends LinearLayout {
	final AutoLoadListView listView;

	LoadingFooterView(AutoLoadListView listView, Context context) {
		super(context);
		this.listView = listView;
		setGravity(Gravity.CENTER);
		addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
		TextView text = new TextView(context);
		text.setText(R.string.auto_load_loading);
		addView(text);
	}
}
