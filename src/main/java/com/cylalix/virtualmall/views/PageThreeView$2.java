package com.cylalix.virtualmall.views;

import android.widget.ScrollView;

import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;

class PageThreeView$2
	implements PullToRefreshBase.OnRefreshListener<ScrollView>
{

	final PageThreeView owner;

	public void onRefresh(PullToRefreshBase<ScrollView> refreshView)
	{
		// The index advances before loading once a page has arrived. For example, the first pull
		// after page 1 requests page 2, and a pull after a failed first load requests page 1.
		if (owner.promotions != null) owner.pageIndex = 1 + owner.pageIndex;
		owner.loadPage(owner.pageIndex);
	}

	PageThreeView$2(PageThreeView owner)
	{
		this.owner = owner;
	}
}
