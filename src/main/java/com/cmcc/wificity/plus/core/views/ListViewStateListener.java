package com.cmcc.wificity.plus.core.views;

/**
 * Footer callbacks from the paged adapters to their list.
 */
public interface ListViewStateListener {
	void hideLoadingView();

	void showLoadingView();

	void showRetryView();

	/** Retry view for a load whose new items begin at this position. */
	void showRetryView(int position);

	void onNetworkStateChange(boolean isNetworkOn);
}
