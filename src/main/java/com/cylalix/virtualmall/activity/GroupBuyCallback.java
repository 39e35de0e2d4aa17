/*
 * Callback for a group-join request made for one row. The item and the row's join-count view are
 * kept so the result can be routed back to that row or to the item's detail screen.
 */
package com.cylalix.virtualmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.cache.LoadListener;

/**
 * Receives a result code for one item: "01" hands the item and its view to the activity handler,
 * and any other value, including null, opens the detail screen.
 */
final class GroupBuyCallback implements LoadListener {
    private final ShopBean bean;
    final GroupPurchaseActivity activity;
    private final TextView view;

    GroupBuyCallback(GroupPurchaseActivity activity, ShopBean shopBean, TextView view) {
        this.activity = activity;
        this.bean = shopBean;
        this.view = view;
    }

    /**
     * Start, finish and failure do nothing, so a failed request shows no message and leaves the
     * row unchanged.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(Object resultCode) {
        // The result is cast to String, so a non-null result of any other type throws
        // ClassCastException.
        String code = (String)resultCode;
        if ("01".equals(code)) {
            Message message = new Message();
            message.what = 1;
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", this.bean);
            // The view travels as the message object and the bean travels in the data bundle under
            // the key bean; the handler has to read both to update the row.
            message.obj = this.view;
            message.setData(bundle);
            this.activity.handler.sendMessage(message);
        } else {
            Intent intent = new Intent(this.activity.getActivity(), ShopDetailsActivity.class);
            intent.putExtra("GOODS_ID", this.bean.getShopid());
            this.activity.startActivity(intent);
        }
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onFailure(String error) {
    }
}
