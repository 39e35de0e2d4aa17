/*
 * Opens ShopDetailsActivity for the tapped shop-list entry, passing the entry's shop id as the
 * "GOODS_ID" extra.
 */
package com.cylalix.virtualmall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cylalix.virtualmall.bean.ShopCollection;

/**
 * Listener for item in shop list.
 */
final class ShopListItemClickListener implements AdapterView.OnItemClickListener {

    final ShopListActivity activity;
    
    ShopListItemClickListener(ShopListActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The item comes from the parent's adapter, so position lines up with the list as
		// displayed, including any header rows ListView wraps into its adapter.
		Adapter adapter = parent.getAdapter();
		ShopCollection bean = (ShopCollection) adapter.getItem(position);
		Intent intent = new Intent(activity.getActivity(), ShopDetailsActivity.class);
		intent.putExtra("GOODS_ID", bean.getShopID());
		activity.startActivity(intent);
	}
}
