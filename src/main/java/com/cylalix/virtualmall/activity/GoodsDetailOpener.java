/*
 * Opens the detail screen for one item when run, passing the item's shop ID under the GOODS_ID
 * extra; the activity comes from the owning handler.
 */
package com.cylalix.virtualmall.activity;

import android.content.Intent;

import com.cylalix.virtualmall.bean.ShopBean;

final class GoodsDetailOpener implements Runnable {
    private final ShopBean bean;
    final GroupPurchaseHandler owner;

    GoodsDetailOpener(GroupPurchaseHandler owner, ShopBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(owner.activity.getActivity(), ShopDetailsActivity.class);
        intent.putExtra("GOODS_ID", bean.getShopid());
        owner.activity.startActivity(intent);
    }
}
