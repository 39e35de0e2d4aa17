package com.cylalix.virtualmall.views;

import android.widget.ScrollView;

import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;

class PageThreeView$2
	implements PullToRefreshBase.OnRefreshListener<ScrollView>
{

	final PageThreeView owner;

	public void onRefresh(PullToRefreshBase<ScrollView> refreshView)
	{
		// The index advances before loading. For example, the first pull after page 1 requests
		// page 2.
		owner.pageIndex = 1 + owner.pageIndex;
		owner.loadPage(owner.pageIndex);
	}

	PageThreeView$2(PageThreeView owner)
	{
		this.owner = owner;
	}
}
