package com.cylalix.virtualmall.widget;

import android.app.Activity;
import android.view.View;

/**
 * The title bar's back button: closes the screen.
 */
final class BackClickListener implements View.OnClickListener {
	final TitleView titleView;
	private final Activity activity;

	BackClickListener(TitleView titleView, Activity activity) {
		this.titleView = titleView;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
