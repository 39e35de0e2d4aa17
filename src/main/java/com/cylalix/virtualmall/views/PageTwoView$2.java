package com.cylalix.virtualmall.views;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.util.IntentUtil;
import com.cylalix.virtualmall.activity.ShopListActivity;
import com.cylalix.virtualmall.bean.CategoryBean;

class PageTwoView$2
	implements android.widget.AdapterView.OnItemClickListener
{

	final PageTwoView owner;

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The category comes from the grid's own adapter, so position indexes the same list.
		CategoryBean sku = (CategoryBean)((Adapter)parent.getAdapter()).getItem(position);
		Intent intent = new Intent(owner.context, ShopListActivity.class);
		// The whole CategoryBean goes to ShopListActivity under CATEGORY, through IntentUtil.
		IntentUtil.putExtra(intent, "CATEGORY", sku);
		ProxyActivity.getProxy(owner.context).startActivity(intent);
	}

	PageTwoView$2(PageTwoView owner)
	{
		this.owner = owner;
	}
}
