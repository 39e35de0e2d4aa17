/*
 * Array adapter that grows its list a page at a time. The list view reports its scroll position
 * through startLoadMore. When no load is running and more data may exist, that method marks the
 * adapter as loading, shows the loading footer and sends an HTTP GET to a URL that a subclass
 * builds from the item count. The result goes through LoadMoreCallBack to a LoadMoreParseTask.
 * loadMoreItem is the subclass hook that turns response text into items, and mergeListData appends
 * a list of items. Footer changes reach the list only through the ListViewStateListener set on
 * this adapter.
 */
package com.cylalix.virtualmall.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ArrayAdapter;

import com.cylalix.wicity.core.afinal.FinalHttp;

import java.util.List;

public abstract class AbstractAutoLoadAdapter<T> extends
		ArrayAdapter<T> {
	public final static String TAG = AbstractAutoLoadAdapter.class
			.getSimpleName();
	/** 配置项，标识每页app的数量 */
	public static int APP_COUNT_PER_PAGE = 20;
	/** 标记是否还有更多数据 */
	private boolean mHasMoreData;
	/** 标记是否正在加载更多数据 */
	boolean mIsLoadingMore;
	/** 加载更多数据管理 */
	LoadMoreRequest mLoadMoreManager = null;
	/** 列表状态监听，多数用于更新UI */
	private ListViewStateListener mListViewStateListener;

	public AbstractAutoLoadAdapter(Context context, List<T> list) {
		// Row layout id 0 leaves ArrayAdapter no layout to inflate, so subclasses supply their
		// rows through getView.
		super(context, 0, list);
		mHasMoreData = true;
		// A first list shorter than a page is taken as the whole data set: with 12 items and a
		// page size of 20, no load more is ever started.
		if (list.size() < getAppCountPerPage()) {
			setHasMoreData(false);
		}
	}

	/**
	 * 计算url
	 * 
	 * @param index
	 *            加载更多操作时，列表末尾出现的前一个数据索引
	 * @return 加载更多操作的url
	 */
	public abstract String computeUrl(int index);

	/**
	 * 每页应用的个数
	 * 
	 * @return the aPP_COUNT_PER_PAGE 返回每页的应用数量
	 */
	public int getAppCountPerPage() {
		return APP_COUNT_PER_PAGE;
	}

	/**
	 * 返回是否还有更多数据
	 * 
	 * @return
	 */
	public boolean hasMoreData() {
		return mHasMoreData;
	}

	/**
	 * 是否正在加载更多数据
	 * 
	 * @return
	 */
	public boolean isLoadingMore() {
		return mIsLoadingMore;
	}

	/**
	 * 隐藏加载更多视图
	 */
	final void hideLoadingView() {
		if (mListViewStateListener != null) {
			mListViewStateListener.hideLoadingView();
		}
	}

	/**
	 * 判断是否有网络连接
	 * 
	 * @param context
	 * @return
	 */
	public boolean isNetworkAvailable(final Context context) {
		boolean ret = false;
		final ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			final NetworkInfo[] networkInfos = connectivityManager
					.getAllNetworkInfo();
			if (networkInfos != null) {
				// True as soon as any one network reports connected; a missing service or a
				// missing network list gives false.
				for (int count = 0; count < networkInfos.length; count++) {
					if (networkInfos[count].isConnected()) {
						ret = true;
					}
				}
			}
		}
		return ret;
	}

	/**
	 * 加载更多
	 * 
	 * @param response
	 *            返回更多的json
	 * @return 用于更新适配器数据的集合
	 */
	public abstract List<T> loadMoreItem(String response);

	/**
	 * 合并列表数据
	 * 
	 * @param list
	 *            要合并的列表
	 */
	final void mergeListData(List<T> list) {
		if (list != null) {
			// Each add goes through ArrayAdapter, which by default notifies the list once per
			// item; a null list adds nothing.
			for (int count = 0, icount = list.size(); count < icount; count++) {
				add(list.get(count));
			}
		}
	}

	/**
	 * 通知列表状态
	 * 
	 * @param isNetworkOn
	 */
	final void notifyNetworkStateChange(boolean isNetworkOn) {
		if (mListViewStateListener != null) {
			mListViewStateListener.onNetworkStateChange(isNetworkOn);
		}
	}

	/**
	 * 刷新适配器
	 */
	private void refreshAdapter() {
		notifyDataSetChanged();
	}

	/**
	 * 设置每页应用的个数
	 * 
	 * @param count
	 *            the aPP_COUNT_PER_PAGE to set
	 */
	public void setAppCountPerPage(int count) {
		APP_COUNT_PER_PAGE = count;
	}

	/**
	 * 设置是否还有更多数据
	 * 
	 * @param mHasMoreData
	 */
	public void setHasMoreData(boolean mHasMoreData) {
		this.mHasMoreData = mHasMoreData;
	}

	public void setListViewStateListener(
			ListViewStateListener mListViewStateListener) {
		this.mListViewStateListener = mListViewStateListener;
	}

	/**
	 * 显示加载更多视图
	 */
	private void showLoadingView() {
		if (mListViewStateListener != null) {
			mListViewStateListener.showLoadingView();
		}
	}

	/**
	 * 显示重试视图
	 */
	final void showRetryView() {
		if (mListViewStateListener != null) {
			mListViewStateListener.showRetryView();
		}
	}

	/**
	 * 开始加载更多
	 * 
	 * @param firstViewItem
	 *            列表首个可视的视图的索引
	 * @param visibleItem
	 *            列表可视的视图的个数
	 * @param totalItem
	 *            列表一共视图的个数
	 */
	public void startLoadMore(final int firstViewItem,
			final int visibleItem, final int totalItem) {
		// These three checks keep at most one request in flight and stop paging once the data is
		// known to be exhausted.
		if (!mIsLoadingMore && hasMoreData() && mLoadMoreManager == null) {
			mLoadMoreManager = new LoadMoreRequest(this, firstViewItem,
					visibleItem, totalItem);
			// Set before the request goes out, so a second scroll event that arrives in the
			// meantime is refused.
			mLoadMoreManager.adapter.mIsLoadingMore = true;
			mLoadMoreManager.adapter.showLoadingView();
			FinalHttp http = new FinalHttp();
			final String url = mLoadMoreManager.adapter
					.computeUrl(mLoadMoreManager.totalItemCount);
			http.get(url, new LoadMoreCallBack(mLoadMoreManager));
		}
	}

}
