/*
 * An ArrayAdapter that appends further pages of items fetched over HTTP GET. startLoadMore starts
 * a LoadMoreManager only when no load is running and more data is expected. The manager requests
 * computeUrl with the current item count and passes the response text to a LoadMoreTask. That task
 * parses the text with the subclass's loadMoreItem in the background, then on the UI thread
 * appends the items, refreshes, decides whether more data remains and clears the loading guards. A
 * ListViewStateListener, if one is set, is told to show or hide the loading and retry views and
 * receives the network state.
 */
package com.cmcc.wificity.plus.core.views;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.cylalix.wicity.core.afinal.FinalHttp;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.util.List;

public abstract class AbstractAutoLoadOldAdapter<T> extends ArrayAdapter<T> {
    public static final String TAG = AbstractAutoLoadOldAdapter.class.getSimpleName();
    /**
     * 每次加载的项目数上限
     */
    public static int APP_COUNT_PER_PAGE = 20;


    /**
     * Non-null only while a load is pending; it is set in startLoadMore and reset by LoadMoreTask
     * when it finishes or is cancelled, so at most one request runs at a time.
     */
    LoadMoreManager mLoadMoreManager;

    /**
     * Set by LoadMoreManager.execute before the request and cleared only by LoadMoreTask, so
     * startLoadMore calls made during a load do nothing.
     */
    boolean mIsLoadingMore = false;

    /**
     * 是否还存在未加载的项目
     */
    private boolean mHasMoreData = true;

    /**
     * 加载更多的显示状态监听器
     */
    private ListViewStateListener mListViewStateListener;

    /**
     *已进入加载列表的item个数
     */
    int mcount;

    public AbstractAutoLoadOldAdapter(Context context, List<T> objects) {
        super(context, 0, objects);

        // 当初始加载的项目小于上限时，说明没有更多数据
        if (objects.size() < getAppCountPerPage()) {
            // With the default page size of 20, an initial list of 15 items means there is nothing
            // more, so automatic loading never starts.
            setHasMoreData(false);
        }
    }

    /**
     * 构建加载更多的网络请求，由子类提供
     *
     * @param startIndex 加载更多的数据时的起始位置
     * @return 返回新的url
     */
    public abstract String computeUrl(int startIndex);

    /**
     * 加载更多的数据，由子类提供
     *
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

    /**
     * True as soon as any network listed by ConnectivityManager is connected; false when the
     * service or its list is missing.
     */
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
        // APP_COUNT_PER_PAGE is static, so this changes the page size for every adapter of this
        // class, not just this instance.
        APP_COUNT_PER_PAGE = appCountPerPage;
    }

    public void setListViewStateListener(ListViewStateListener listViewStateListener) {
        mListViewStateListener = listViewStateListener;
    }

    /**
     * The total item count becomes the start index for computeUrl: with 40 items loaded, the next
     * request asks from index 40. The visible positions are only stored.
     */
    public void startLoadMore(int fitstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!mIsLoadingMore && hasMoreData()) {
            if (mLoadMoreManager == null) {
                mLoadMoreManager =
                        new LoadMoreManager(this, fitstVisibleItem, visibleItemCount,
                                totalItemCount);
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
        // Records the count before appending, so showmRetryView can tell the listener where the
        // new items begin, e.g. 20 when 20 more are merged onto 20.
        mcount = getCount();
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
    final void notifyNetworkStateChange(boolean networkState) {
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

    /**
     * 按已加载的item个数显示重试视图
     */
    final void showmRetryView() {
        if (mListViewStateListener != null) {
            mListViewStateListener.showRetryView(mcount);
        }
    }


    class LoadMoreManager {

        final AbstractAutoLoadOldAdapter adapter;
        private final int mFitstVisibleItem;
        private final int mVisibleItemCount;
        private final int mTotalItemCount;

        public LoadMoreManager(AbstractAutoLoadOldAdapter adapter, int fitstVisibleItem, int visibleItemCount, int totalItemCount) {
            this.adapter = adapter;
            mFitstVisibleItem = fitstVisibleItem;
            mVisibleItemCount = visibleItemCount;
            mTotalItemCount = totalItemCount;
        }

        public void execute() {
            adapter.mIsLoadingMore = true;
            adapter.showLoadingView();

            FinalHttp fh = new FinalHttp();
            String newUrl = adapter.computeUrl(mTotalItemCount);

            // Both a failure and a null body pass an empty string on, so loadMoreItem must handle
            // "" and its result picks the retry path.
            fh.get(newUrl, new AjaxCallBack<Object>() {
                @Override
                public void onFailure(Throwable t, String strMsg) {
                    super.onFailure(t, strMsg);
                    if (t != null) {
                        new LoadMoreTask(adapter).execute("");
                    }
                }

                @Override
                public void onSuccess(Object t) {
                    super.onSuccess(t);
                    if (t != null)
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

        final AbstractAutoLoadOldAdapter adapter;

        LoadMoreTask(AbstractAutoLoadOldAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Runs off the UI thread, so the subclass parsing in loadMoreItem must not touch views.
         */
        protected List<T> doInBackground(String... params) {
            String response = params[0];
            return adapter.loadMoreItem(response);
        }

        /**
         * Runs on the UI thread after parsing: it merges and refreshes first, then chooses the
         * next paging state from the result.
         */
        protected void onPostExecute(List<T> objects) {
            // 取消加载动画
            adapter.hideLoadingView();
            // 添加从服务器加载的数据
            adapter.mergeListData(objects);
            // 通知刷新适配器
            adapter.notifyDataSetChanged();
            // A null result is treated as a failed load: the retry view is shown, the network
            // state goes to the listener and automatic loading stops.
            if (objects == null) {
                Log.d(TAG, "*****more list is null******");
                // 网络广播的监听放到具体的程序内做，这里只做开始请求网络和结束请求。
                boolean networkAvailable = adapter.isNetworkAvailable(adapter.getContext());
                adapter.showRetryView();
                adapter.notifyNetworkStateChange(networkAvailable);

                adapter.setHasMoreData(false);
            } else if (objects.size() < adapter.getAppCountPerPage()) {
                // A short page, e.g. 12 items against a page size of 20, marks the end of the
                // data.
                Log.d(TAG, "*****more list size less than 10******");
                adapter.setHasMoreData(false);
                adapter.showmRetryView();
            } else {
                adapter.showmRetryView();
                adapter.setHasMoreData(true);
            }

            // Clearing both guards only here lets the next startLoadMore call begin a new load.
            adapter.mIsLoadingMore = false;
            adapter.mLoadMoreManager = null;
        }

        protected void onPreExecute() {

        }

        @Override
        protected void onCancelled() {
            // Resets the same guards as onPostExecute so that a cancelled load does not block
            // later ones.
            adapter.mIsLoadingMore = false;
            adapter.mLoadMoreManager = null;
            super.onCancelled();
        }
    }
}
