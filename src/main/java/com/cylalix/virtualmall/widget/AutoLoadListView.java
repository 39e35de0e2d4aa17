/*
 * List view that asks its AbstractAutoLoadAdapter for the next page when scrolling settles at the
 * bottom or the last row is selected. It registers itself as its own scroll and item-selected
 * listener, and setAdapter makes it the adapter's state listener. Through that listener the
 * adapter shows and hides a loading footer and a retry footer. onScroll caches the visible window,
 * and the idle and selection handlers read that cache to decide when to call startLoadMore.
 */
package com.cylalix.virtualmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class AutoLoadListView extends ListView implements
		AbsListView.OnScrollListener, AdapterView.OnItemSelectedListener,
		ListViewStateListener, NetworkStateWatcher {

	private NetworkStateWatcher mNetworkStateWatcher;
	/** 列表首个可见项的索引 */
	int mFitstVisibleItem;
	/** 加载更多视图 */
	private View mLoadingView;

	/** 重试/刷新视图 */
	private View mRetryView;

	/** 重试按钮的点击监听器 */
	private final OnClickListener mRetryOnClickListener = new RetryClickListener(
			this);
	/** 列表总数 */
	int mTotalItemCount;
	/**
	 * The adapter given to setAdapter, kept under its auto load type.
	 */
	AbstractAutoLoadAdapter<?> mAdapter;
	/** 列表可见的数量 */
	int mVisibleItemCount;

	public AutoLoadListView(Context context) {
		this(context, null);
	}

	public AutoLoadListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoLoadListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		setOnScrollListener(this);
		setOnItemSelectedListener(this);
		setVerticalFadingEdgeEnabled(false);
		setVerticalScrollBarEnabled(true);
		// Default footers; either one can be replaced later through the add methods.
		addLoadingView(new LoadingFooterView(this, context));
		RetryFooterView footerView = new RetryFooterView(this, context);
		addRetryView(footerView, footerView.getRetryId());
		// The view is its own network watcher, and its onNetworkStateChange does nothing.
		setNetworkStateWatcher(this);
	}

	/**
	 * 滚动到最底部
	 * 
	 * @return
	 */
	private boolean isScrollToBottom() {
		// The bottom is reached when the visible window ends at the last row, e.g. first 15 plus 5
		// visible equals a count of 20; getCount includes any footer.
		return mFitstVisibleItem + mVisibleItemCount == getCount();
	}

	/**
	 * The single-argument form is ignored, so these footers enter only through the show methods,
	 * which use the three-argument form.
	 */
	@Override
	public void addFooterView(View v) {
		/* do not call this */
	}

	/**
	 * 设置加载更多视图
	 * 
	 * @param layoutId
	 *            资源id
	 */
	public void addLoadingView(int layoutId) {
		// Inflated with no parent, so the layout parameters of the layout's root are not applied.
		View loadingView = LayoutInflater.from(getContext()).inflate(
				layoutId, null);
		addLoadingView(loadingView);
	}

	/**
	 * 设置加载更多视图
	 * 
	 * @param view
	 *            视图控件
	 */
	public void addLoadingView(View view) {
		mLoadingView = view;
	}

	/**
	 * 设置重试视图
	 * 
	 * @param layoutId
	 *            重试视图的资源ID
	 * @param btnId
	 *            按钮资源ID
	 */
	public void addRetryView(int layoutId, int btnId) {
		View retryView = LayoutInflater.from(getContext()).inflate(
				layoutId, null);
		addRetryView(retryView, btnId);
	}

	/**
	 * 设置重试视图
	 * 
	 * @param view
	 *            重试视图
	 * @param btnId
	 *            重试按钮ID
	 */
	public void addRetryView(View view, int btnId) {
		// The retry click is wired only when the button id is found in the view; a null view
		// clears the retry footer.
		if (view != null) {
			final View retryBtnView = view.findViewById(btnId);
			if (retryBtnView != null) {
				retryBtnView.setOnClickListener(mRetryOnClickListener);
			}
		}
		mRetryView = view;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.cylalix.virtualmall.widget.ListViewStateListener#hideLoadingView()
	 */
	@Override
	public void hideLoadingView() {
		// Removes only when some footer is present; the show methods add only when none is, so
		// they never attach both footers together.
		if (mLoadingView != null && getFooterViewsCount() > 0) {
			removeFooterView(mLoadingView);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cylalix.virtualmall.widget.ListViewStateListener#hideRetryView()
	 */
	@Override
	public void hideRetryView() {
		if (mRetryView != null && getFooterViewsCount() > 0) {
			removeFooterView(mRetryView);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mAdapter != null) {
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mAdapter != null) {
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android
	 * .widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1,
			int index, long arg3) {
		final AbstractAutoLoadAdapter<?> adapter = mAdapter;
		// Selecting the last row, as with a D-pad, also asks for the next page.
		if (index == getCount() - 1) {
			adapter.startLoadMore(mFitstVisibleItem, mVisibleItemCount,
					mTotalItemCount);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cylalix.virtualmall.widget.NetworkStateWatcher#onNetworkStateChange
	 * (boolean)
	 */
	@Override
	public void onNetworkStateChange(boolean isNetworkOn) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(
	 * android.widget.AdapterView)
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget
	 * .AbsListView, int, int, int)
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.mFitstVisibleItem = firstVisibleItem;
		this.mVisibleItemCount = visibleItemCount;
		this.mTotalItemCount = totalItemCount;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged
	 * (android.widget.AbsListView, int)
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		final AbstractAutoLoadAdapter<?> adapter = mAdapter;
		if (adapter == null)
			return;
		if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {

		} else if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
			// 惯性滚动

		} else if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			// 空闲
			if (isScrollToBottom()) {
				adapter.startLoadMore(mFitstVisibleItem, mVisibleItemCount,
						mTotalItemCount);
			}
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ListView#setAdapter(android.widget.ListAdapter)
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		// Only auto load adapters are accepted; a null or any other adapter throws
		// IllegalArgumentException.
		if (adapter == null)
			throw new IllegalArgumentException("Adapter must not be null");
		if (!(adapter instanceof AbstractAutoLoadAdapter))
			throw new IllegalArgumentException(
					"This adapter must be AutoLoadAdapter or "
							+ "the subclass of AutoLoadAdapter");
		final AbstractAutoLoadAdapter<?> newAdapter = (AbstractAutoLoadAdapter<?>) adapter;
		// A footer is added before the adapter is set, so ListView wraps the adapter with footer
		// support, and it is then removed so the list starts without one. The retry call adds
		// nothing here because the loading footer is already counted.
		showLoadingView();
		showRetryView();
		super.setAdapter(adapter);
		hideLoadingView();
		hideRetryView();
		// From here on, the adapter drives the footers through this view.
		newAdapter.setListViewStateListener(this);
		mAdapter = newAdapter;

	}

	public void setNetworkStateWatcher(
			NetworkStateWatcher networkStateWatcher) {
		this.mNetworkStateWatcher = networkStateWatcher;
	}

	/* (non-Javadoc)
	 * @see com.cylalix.virtualmall.widget.ListViewStateListener#showLoadingView()
	 */
	@Override
	public void showLoadingView() {
		if (mLoadingView != null && getFooterViewsCount() == 0) {
			// Added as not selectable and disabled, and then the list jumps to it: 20 rows plus
			// the footer make a count of 21, so selection 20 is the footer.
			addFooterView(mLoadingView, null, false);
			mLoadingView.setEnabled(false);
			mLoadingView.setClickable(false);
			setSelection(getCount() - 1);
		}
	}

	/* (non-Javadoc)
	 * @see com.cylalix.virtualmall.widget.ListViewStateListener#showRetryView()
	 */
	@Override
	public void showRetryView() {
		if (mRetryView != null && getFooterViewsCount() == 0) {
			// Unlike the loading footer, this one stays enabled so its retry button can take
			// clicks.
			addFooterView(mRetryView, null, false);
			setSelection(getCount() - 1);
		}
	}
}
