/*
 * Opens the detail screen for the tapped hot-sales row, sending its shop ID under GOODS_ID.
 */
package com.cylalix.virtualmall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cylalix.virtualmall.bean.ShopBean;

final class HotSalesItemClickListener implements AdapterView.OnItemClickListener {
    final HotSalesActivity activity;

    HotSalesItemClickListener(HotSalesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bean is read from whatever adapter is attached at click time, at the clicked
        // position.
        ShopBean bean = (ShopBean)parent.getAdapter().getItem(position);
        Intent intent = new Intent(this.activity.getActivity(), ShopDetailsActivity.class);
        intent.putExtra("GOODS_ID", bean.getShopid());
        this.activity.startActivity(intent);
    }
}
