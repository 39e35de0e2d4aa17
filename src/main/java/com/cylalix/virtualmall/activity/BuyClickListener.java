/*
 * Handles a tap on a group-purchase row's buy button. A user who is not logged in gets a toast and
 * is sent to the login screen. A logged-in user joins the group for that row's item.
 */
package com.cylalix.virtualmall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.cache.WicityHelper;

final class BuyClickListener implements View.OnClickListener {
    private final ShopBean bean;
    final GroupPurchaseAdapter adapter;
    private final TextView joinCountView;

    BuyClickListener(GroupPurchaseAdapter adapter, ShopBean bean, TextView joinCountView) {
        this.adapter = adapter;
        this.bean = bean;
        this.joinCountView = joinCountView;
    }

    @Override
    public final void onClick(View view) {
        // Login state is checked again on each tap, so a login finished in between takes effect on
        // the next tap.
        if (!WicityHelper.getInstance(adapter.activity.getActivity()).isLoggedIn()) {
            MessageUtil.showToast(adapter.activity.getActivity(), "请先登录重庆无线城市");
            WicityHelper.getInstance(adapter.activity.getActivity());
            Intent intent = WicityHelper.buildLoginIntent();
            adapter.activity.startActivity(intent);
        } else {
            // The row's join-count view travels with the request, so later steps can update that
            // same row.
            GroupPurchaseActivity.joinGroup(adapter.activity, bean, joinCountView);
        }
    }
}
