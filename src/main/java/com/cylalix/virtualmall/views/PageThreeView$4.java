package com.cylalix.virtualmall.views;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.pelvirex.plugin.ProxyActivity;
import com.cylalix.virtualmall.activity.ShopDetailsActivity;
import com.cylalix.virtualmall.bean.ShopBean;

class PageThreeView$4
	implements android.widget.AdapterView.OnItemClickListener
{

	final PageThreeView owner;

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The shop is read from the adapter rather than a list because GalleryAdapter maps looped
		// positions back onto a real shop.
		ShopBean bean = (ShopBean)((Adapter)parent.getAdapter()).getItem(position);
		Intent intent = new Intent(owner.context, ShopDetailsActivity.class);
		// The detail screen receives only the shop id, under GOODS_ID.
		intent.putExtra("GOODS_ID", bean.getShopid());
		ProxyActivity.getProxy(owner.context).startActivity(intent);
	}

	PageThreeView$4(PageThreeView owner)
	{
		this.owner = owner;
	}
}
