package com.cylalix.virtualmall.views;

import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.net.RequestListener;

import java.util.List;

class PageTwoView$1
	implements RequestListener
{

	final PageTwoView owner;

	public final void onStart()
	{
		MessageUtil.showLoading(owner.context);
	}

	public final void onFinish()
	{
	}

	public final void onSuccess(Object data)
	{
		List categories = (List)data;
		MessageUtil.dismissLoading();
		// The list is stored before the empty check, so an empty list stops loadData from
		// requesting again.
		owner.categories = categories;
		if(categories != null && categories.size() > 0)
		{
			owner.setup(categories);
		} else
		{
			MessageUtil.showEmptyToast(owner.context);
		}
	}

	public final void onError(String reason)
	{
		MessageUtil.dismissLoading();
		// The empty toast appears only when a reason is given. The reason text itself is never
		// displayed.
		if(reason != null)
		{
			MessageUtil.showEmptyToast(owner.context);
		}
	}
	
	PageTwoView$1(PageTwoView owner)
	{
		this.owner = owner;
	}
}
