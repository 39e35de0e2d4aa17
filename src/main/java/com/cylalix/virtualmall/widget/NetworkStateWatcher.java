/*
 * Callback for network connectivity turning on or off.
 */
package com.cylalix.virtualmall.widget;

public interface NetworkStateWatcher {
	/**
	 * 网络改变，开启/关闭
	 * 
	 * @param isNetworkOn
	 */
	public void onNetworkStateChange(boolean isNetworkOn);
}
