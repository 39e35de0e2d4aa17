package com.cylalix.virtualmall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.cylalix.virtualmall.bean.ShopBean;

/**
 * Handler for updating the join count of a group purchase item. Each update
 * posts the next one after a short delay.
 */
final class GroupPurchaseHandler extends Handler {

    final GroupPurchaseActivity activity;
    
    GroupPurchaseHandler(GroupPurchaseActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only what == 1 is handled; other messages are ignored.
		if (msg.what == 1) {
			TextView textView = (TextView) msg.obj;
			Bundle data = msg.getData();
			ShopBean shopBean = (ShopBean) data.getSerializable("bean");
			// Join count text must be an integer, otherwise parseInt throws. "12" becomes 13,
			// shown as "13人已参团".
			int num = Integer.parseInt(shopBean.getJoinnum()) + 1;
			textView.setText(num + "人已参团");
			// The bean is updated in place, so the next run counts on from the new value.
			shopBean.setJoinnum(num + "");
			// Queues a GoodsDetailOpener built from this handler and the updated bean to run 200
			// ms later on this handler's thread.
			postDelayed(new GoodsDetailOpener(this, shopBean), 200L);
		}
	}
}
