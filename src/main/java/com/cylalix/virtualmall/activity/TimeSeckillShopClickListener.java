/*
 * Opens ShopDetailsActivity when the view holding this listener is tapped. The ShopBean given to
 * the constructor supplies the "GOODS_ID" extra.
 */
package com.cylalix.virtualmall.activity;

import android.content.Intent;
import android.view.View;

import com.cylalix.virtualmall.bean.ShopBean;

final class TimeSeckillShopClickListener implements View.OnClickListener {

    final TimeSeckillActivity activity;
    private final ShopBean shopBean;
    
    TimeSeckillShopClickListener(TimeSeckillActivity activity, ShopBean shopBean) {
        this.activity = activity;
        this.shopBean = shopBean;
    }

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity.getActivity(), ShopDetailsActivity.class);
		// Each instance is tied to one bean, so each tapped item opens details for its own shop
		// id.
		intent.putExtra("GOODS_ID", shopBean.getShopid());
		activity.startActivity(intent);
	}
}
