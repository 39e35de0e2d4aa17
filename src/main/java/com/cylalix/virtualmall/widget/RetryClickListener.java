package com.cylalix.virtualmall.widget;

import android.view.View;

/**
 * The retry footer's button: hides the footer and asks the adapter for the page again.
 */
final class RetryClickListener implements View.OnClickListener {
	final AutoLoadListView listView;

	RetryClickListener(AutoLoadListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.hideRetryView();
		if (listView.mAdapter != null) {
			listView.mAdapter.setHasMoreData(true);
			listView.mAdapter.startLoadMore(listView.mFitstVisibleItem,
					listView.mVisibleItemCount, listView.mTotalItemCount);
		}
	}
}
