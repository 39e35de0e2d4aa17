package com.cylalix.virtualmall.widget;

import android.os.AsyncTask;

import java.util.List;

/**
 * Parses one load-more response off the UI thread and merges it into the adapter, as the inner
 * LoadMoreTask of AbstractAutoLoadOldAdapter does for that adapter. A null list (failed request)
 * shows the retry view; a short page ends paging.
 */
final class LoadMoreParseTask extends AsyncTask<String, Void, List> {
	final AbstractAutoLoadAdapter adapter;

	LoadMoreParseTask(AbstractAutoLoadAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected List doInBackground(String... params) {
		return adapter.loadMoreItem(params[0]);
	}

	@Override
	protected void onPostExecute(List objects) {
		adapter.hideLoadingView();
		adapter.mergeListData(objects);
		adapter.notifyDataSetChanged();
		if (objects == null) {
			adapter.showRetryView();
			adapter.notifyNetworkStateChange(adapter.isNetworkAvailable(adapter.getContext()));
			adapter.setHasMoreData(false);
		} else if (objects.size() < adapter.getAppCountPerPage()) {
			adapter.setHasMoreData(false);
		}
		adapter.mIsLoadingMore = false;
		adapter.mLoadMoreManager = null;
	}
}
