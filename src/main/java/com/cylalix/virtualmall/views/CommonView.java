package com.cylalix.virtualmall.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public abstract class CommonView extends LinearLayout {
	public abstract View getView();
	public void refresh() {
	}

	/** Loads the page's data; pages that only refresh load by refreshing. */
	public void loadData() {
		refresh();
	}

	/** The pager shows this page. */
	public void onSelected() {
		loadData();
	}
	
	public CommonView(Context context) {
		super(context);
	}
}
