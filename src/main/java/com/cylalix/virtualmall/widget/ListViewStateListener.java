package com.cylalix.virtualmall.widget;

/**
 * Callbacks from the adapter to the list for switching its footer views.
 */
public interface ListViewStateListener {
	/** 隐藏缓冲/加载视图 */
	public void hideLoadingView();

	/** 隐藏重试视图 */
	public void hideRetryView();

	/**
	 * 网络改变，开启/关闭
	 * 
	 * @param isNetworkOn
	 */
	public void onNetworkStateChange(boolean isNetworkOn);

	/** 显示缓冲/加载视图 */
	public void showLoadingView();

	/** 显示重试视图 */
	public void showRetryView();
}
