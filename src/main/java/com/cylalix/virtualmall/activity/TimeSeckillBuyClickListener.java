/*
 * Opens ShopDetailsActivity for the ShopBean captured when the listener was built, passing the
 * bean's shop id as the "GOODS_ID" extra.
 */
package com.cylalix.virtualmall.activity;

import android.content.Intent;
import android.view.View;

import com.cylalix.virtualmall.bean.ShopBean;

final class TimeSeckillBuyClickListener implements View.OnClickListener {

    final TimeSeckillActivity activity;
    private final ShopBean shopBean;
    
    TimeSeckillBuyClickListener(TimeSeckillActivity activity, ShopBean shopBean) {
        this.activity = activity;
        this.shopBean = shopBean;
    }

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity.getActivity(), ShopDetailsActivity.class);
		// The id comes from ShopBean.getShopid and is sent under the same key the shop list uses
		// with ShopCollection.getShopID.
		intent.putExtra("GOODS_ID", shopBean.getShopid());
		activity.startActivity(intent);
	}
}
