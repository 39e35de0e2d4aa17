/*
 * Snapshot of the list position when a load more starts; only the adapter and the total item count
 * can be read outside this class.
 */
package com.cylalix.virtualmall.widget;

final class LoadMoreRequest {
	final AbstractAutoLoadAdapter adapter;
	private final int firstVisibleItem, visibleItemCount;
	final int totalItemCount;

	public LoadMoreRequest(AbstractAutoLoadAdapter adapter, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.adapter = adapter;
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		this.totalItemCount = totalItemCount;
	}
}
