/*
 * An ArrayAdapter that appends further pages of items fetched with HTTP POST. startLoadMore runs a
 * LoadMoreManager when no load is in progress and more data is expected. The manager posts the
 * entity from buildHttpEntity to buildUrl and passes the response text to LoadMoreTask. That task
 * parses the text with loadMoreItem in the background and merges the items on the UI thread. The
 * size of the parsed page decides whether paging continues, and the loading flag and manager
 * reference are cleared afterwards so the next load can begin.
 */
package com.cmcc.wificity.plus.core.views;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import com.cylalix.wicity.core.Log;
import com.cylalix.wicity.core.afinal.FinalHttp;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.util.List;

import org.apache.http.HttpEntity;

public abstract class AbstractAutoLoadPostAdapter<T> extends ArrayAdapter<T> {
	public static final String TAG = AbstractAutoLoadPostAdapter.class.getSimpleName();
	/**
	 * 每次加载的项目数上限
	 */
	public static int APP_COUNT_PER_PAGE = 20;


	/**
	 * Held only while a load is pending and reset by LoadMoreTask, so startLoadMore starts at most
	 * one request at a time.
	 */
	LoadMoreManager mLoadMoreManager;

	boolean mIsLoadingMore = false;

	/**
	 * 是否还存在未加载的项目
	 */
	private boolean mHasMoreData = true;

	/**
	 * 加载更多的显示状态监听器
	 */
	private ListViewStateListener mListViewStateListener;

	public AbstractAutoLoadPostAdapter(Context context, List<T> objects) {
		super(context, 0, objects);

		// 当初始加载的项目小于上限时，说明没有更多数据
		if (objects.size() < getAppCountPerPage()) {
			// For example, 15 initial items against a page size of 20 disable loading from the
			// start.
			setHasMoreData(false);
		}
	}

	/**
	 * 构建加载更多的网络请求，由子类提供
	 *
	 */
	public abstract String buildUrl();

	/**
	 * 构建加载更多的网络请求，由子类提供
	 * @param startIndex     加载更多的数据时的起始位置
	 * @return 返回新的httpEntity
	 */
	public abstract HttpEntity buildHttpEntity(int startIndex);

	/**
	 * 加载更多的数据，由子类提供
	 * @param response 加载更多的数据包
	 * @return 有效的数据列表
	 */
	public abstract List<T> loadMoreItem(String response);

	public int getAppCountPerPage() {
		return APP_COUNT_PER_PAGE;
	}
	public boolean hasMoreData() {
		return mHasMoreData;
	}
	public void setHasMoreData(boolean hasMore) {
		mHasMoreData = hasMore;
	}

	public boolean isLoadingMore() {
		return mIsLoadingMore;
	}

	public boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm =
				(ConnectivityManager) context
		.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		} else {
			// get all network info
			NetworkInfo[] info = cm.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].isConnected()) {
						return true;
					}
				}
			}

		}
		return false;
	}

	public void setAppCountPerPage(int appCountPerPage) {
		// The field is static, so the new page size applies to every adapter of this class.
		APP_COUNT_PER_PAGE = appCountPerPage;
	}

	public void setListViewStateListener(ListViewStateListener listViewStateListener) {
		mListViewStateListener = listViewStateListener;
	}

	/**
	 * The total item count becomes the start index given to buildHttpEntity; the visible positions
	 * are only stored.
	 */
	public void startLoadMore(int fitstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (!mIsLoadingMore && hasMoreData()) {
			if (mLoadMoreManager == null) {
				mLoadMoreManager = new LoadMoreManager(this, fitstVisibleItem, visibleItemCount, totalItemCount);
				mLoadMoreManager.execute();
			}
		}
	}
	/**
	 * refresh Adapter
	 */
	private void refreshAdapter() {
		notifyDataSetChanged();
	}
	/**
	 * 取消启动加载更多的加载视图显示
	 */
	final void hideLoadingView() {
		if (mListViewStateListener != null) {
			mListViewStateListener.hideLoadingView();
		}

	}

	/**
	 * 合并列表数据，把服务器返回的数据添加到当前适配器
	 */
	final void mergeListData(List<T> other) {
		if (other != null) {
			int appendCount = other.size();
			for (int i = 0; i < appendCount; ++i) {
				this.add(other.get(i));
			}
		}
	}

	/**
	 * 通知监听器网络状态变化
	 */
	private void notifyNetworkStateChange(boolean networkState) {
		if (mListViewStateListener != null) {
			mListViewStateListener.onNetworkStateChange(networkState);
		}
	}

	/**
	 * 开始显示加载更多项目的加载动画
	 */
	final void showLoadingView() {
		if (mListViewStateListener != null) {
			mListViewStateListener.showLoadingView();
		}
	}

	/**
	 * 显示加载更多失败时的重试视图
	 */
	final void showRetryView() {
		if (mListViewStateListener != null) {
			mListViewStateListener.showRetryView();
		}
	}


	class LoadMoreManager {

		final AbstractAutoLoadPostAdapter adapter;
		private final int mFitstVisibleItem;
		private final int mVisibleItemCount;
		private final int mTotalItemCount;

		public LoadMoreManager(AbstractAutoLoadPostAdapter adapter, int fitstVisibleItem, int visibleItemCount, int totalItemCount) {
			this.adapter = adapter;
			mFitstVisibleItem = fitstVisibleItem;
			mVisibleItemCount = visibleItemCount;
			mTotalItemCount = totalItemCount;
		}

		public void execute() {
			adapter.mIsLoadingMore = true;
			adapter.showLoadingView();
			FinalHttp fh = new FinalHttp();
			String newUrl = adapter.buildUrl();
			// The URL is the same for every page, while the start index travels in the POST body
			// built for this request.
			HttpEntity httpCondition = adapter.buildHttpEntity(mTotalItemCount);
			fh.post(newUrl, httpCondition, null, new AjaxCallBack<Object>() {
				@SuppressWarnings({"unchecked", "rawtypes"})
				@Override
				public void onFailure(Throwable t, String strMsg) {
					super.onFailure(t, strMsg);
					// Failures with a throwable and null bodies both hand an empty string to
					// loadMoreItem.
					if(t != null) {
						new LoadMoreTask(adapter).execute("");
					}
				}
				@SuppressWarnings({ "rawtypes", "unchecked" })
				@Override
				public void onSuccess(Object t) {
					super.onSuccess(t);
					if(t != null)
						new LoadMoreTask(adapter).execute(t.toString());
					else
						new LoadMoreTask(adapter).execute("");
				}
			});

		}
	}

	/**
	 * 加载更多的异步任务
	 */
	class LoadMoreTask extends AsyncTask<String, Void, List<T>> {

		final AbstractAutoLoadPostAdapter adapter;

		LoadMoreTask(AbstractAutoLoadPostAdapter adapter) {
			this.adapter = adapter;
		}

		@SuppressWarnings({ "rawtypes", "unchecked" })
		protected List<T> doInBackground(String... params) {
			String response = params[0];
			return adapter.loadMoreItem(response);
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		protected void onPostExecute(List<T> objects) {
			// 取消加载动画
			adapter.hideLoadingView();
			// 添加从服务器加载的数据
			adapter.mergeListData(objects);
			// 通知刷新适配器
			adapter.notifyDataSetChanged();
			// An empty list stops paging; the retry view is shown only when no network is
			// connected, and with a connection paging just ends.
			if (objects != null && objects.size() == 0) {
				Log.d(TAG, "*****more list is null******");
				if(!adapter.isNetworkAvailable(adapter.getContext())) {
					// 网络广播的监听放到具体的程序内做，这里只做开始请求网络和结束请求。
					adapter.showRetryView();
				} 
				adapter.setHasMoreData(false);
			} else if (objects != null && objects.size() < adapter.getAppCountPerPage()) {
				// A page of one item up to one short of the page size, e.g. 5 of 20, is taken as
				// the last page.
				Log.d(TAG, "*****more list size less than 10******");
				adapter.setHasMoreData(false);
			} else {
				// Reached for a full page and also for a null result, so a null from loadMoreItem
				// leaves further loading enabled.
				adapter.setHasMoreData(true);
			}

			// Cleared last so that the next startLoadMore call can start a new load.
			adapter.mIsLoadingMore = false;
			adapter.mLoadMoreManager = null;
		}

		protected void onPreExecute() {

		}
		@Override
		protected void onCancelled() {
			// Clears the same guards on cancellation so paging is not blocked afterwards.
			adapter.mIsLoadingMore = false;
			adapter.mLoadMoreManager = null;
			super.onCancelled();
		}
	}
}
