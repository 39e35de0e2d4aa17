package com.cylalix.virtualmall.widget;

import android.app.Activity;
import android.view.View;

/**
 * Back button set by setOnBackLogLisener: closes the title bar's screen.
 */
final class BackLogClickListener implements View.OnClickListener {
	final TitleView titleView;

	BackLogClickListener(TitleView titleView) {
		this.titleView = titleView;
	}

	@Override
	public void onClick(View v) {
		((Activity) titleView.mContext).finish();
	}
}
