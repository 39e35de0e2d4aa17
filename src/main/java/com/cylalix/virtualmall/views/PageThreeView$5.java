package com.cylalix.virtualmall.views;

import android.view.View;

import com.cylalix.virtualmall.bean.PromotionBean;
import com.cylalix.virtualmall.cache.LoadListener;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;

import java.util.List;

/**
 * These are the callbacks for one page request. Blocks are appended to the existing ones, never
 * replaced.
 */
class PageThreeView$5
	implements LoadListener
{

	final PageThreeView owner;

	public final void onStart()
	{
		MessageUtil.showLoading(owner.context);
	}

	public final void onSuccess(Object data)
	{
		List list = (List)data;
		// This ends the pull indicator before the new blocks are built.
		owner.refreshView.onRefreshComplete();
		MessageUtil.dismissLoading();
		if (list != null && list.size() > 0)
		{
		    for (int i = 0; i < list.size(); i++)
		    {
		        View view = PageThreeView.createPromotionView(owner, (PromotionBean)list.get(i));
		        owner.contentLayout.addView(view);
		    }
		    // This holds only the latest page. Being non-null is what stops loadData from fetching
		    // again.
		    owner.promotions = list;
		    // A short page means there is nothing more to pull
		    if (list.size() < owner.pageSize)
		    {
		        owner.refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
		    }
		} else {
		    // An empty reply also ends paging. For example, this happens when the previous page
		    // held exactly pageSize items.
		    owner.refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
            MessageUtil.showEmptyToast(owner.context);
		}
		
	}

	public final void onFinish()
	{
		// This is the same cleanup as the other outcomes, so the indicator stops whichever way the
		// request ends.
		MessageUtil.dismissLoading();
		owner.refreshView.onRefreshComplete();
	}

	public final void onFailure(String reason)
	{
		MessageUtil.dismissLoading();
		// A failed pull goes back a page, so the next pull asks for the failed page again.
		if (owner.promotions != null) owner.pageIndex--;
		// A null reason closes the loading dialog without a toast.
		if (reason != null)
		{
			MessageUtil.showToast(owner.context, reason);
		}
		owner.refreshView.onRefreshComplete();
	}

	PageThreeView$5(PageThreeView owner)
	{
		this.owner = owner;
	}
}
