/*
 * Opens the detail screen for a tapped row of the product recommendation list, sending the row's
 * shop ID under GOODS_ID.
 */
package com.cylalix.virtualmall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cylalix.virtualmall.bean.ShopBean;

final class ProductRecommendItemClickListener implements AdapterView.OnItemClickListener {
    final ProductRecommendActivity activity;

    ProductRecommendItemClickListener(ProductRecommendActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item at the clicked position is cast to ShopBean, so the list's adapter must hold
        // ShopBean items.
        ShopBean bean = (ShopBean)parent.getAdapter().getItem(position);
        Intent intent = new Intent(this.activity.getActivity(), ShopDetailsActivity.class);
        intent.putExtra("GOODS_ID", bean.getShopid());
        this.activity.startActivity(intent);
    }
}
