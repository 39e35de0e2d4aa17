package com.cylalix.virtualmall.activity;

import android.view.View;

import com.cylalix.virtualmall.bean.ShopCollection;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.net.RequestListener;

/**
 * Callback for goods detail request.
 */
final class ShopDetailsCollectionCallback implements RequestListener {

    /**
     * Class comment: the activity reference is used to reveal the content views and fill them.
     */
    final ShopDetailsActivity activity;
    
    ShopDetailsCollectionCallback(ShopDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Show loading animation before request.
     */
    @Override
    public final void onStart() {
        MessageUtil.showLoading(activity.getActivity());
    }

    /**
     * Called when goods detail request success.
     * 
     * @param obj
     *            goods data
     */
    @Override
    public final void onSuccess(Object obj) {
        ShopCollection shopCollection = (ShopCollection) obj;
        MessageUtil.dismissLoading();
        if (shopCollection != null) {
            // Scroll content and the bottom bar stay hidden until data arrives. They are made
            // visible before showShopInfo fills them.
            activity.scrollView.setVisibility(View.VISIBLE);
            activity.bottomLayout.setVisibility(View.VISIBLE);
            ShopDetailsActivity.showShopInfo(activity, shopCollection);
        } else {
            // A null result keeps the content hidden and only shows a no-data toast.
            MessageUtil.showToast(activity.getActivity(), "暂无相关数据");
        }
    }

    /**
     * On an error the loading dialog is dismissed and the error message is shown; the content stays
     * hidden.
     */
    @Override
    public final void onError(String message) {
        MessageUtil.dismissLoading();
        MessageUtil.showToast(activity.getActivity(), message);
    }

    @Override
    public final void onFinish() {}
}
