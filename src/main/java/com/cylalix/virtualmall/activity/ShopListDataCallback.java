package com.cylalix.virtualmall.activity;

import android.text.TextUtils;
import android.view.View;

import com.cylalix.virtualmall.bean.ShopCollection;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.net.RequestListener;

import java.util.List;

/**
 * Request listener for shop list data.
 */
final class ShopListDataCallback implements RequestListener {

    final ShopListActivity activity;
    
    ShopListDataCallback(ShopListActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Show loading dialog before request.
     */
    @Override
    public final void onStart() {
        MessageUtil.showLoading(activity.getActivity());
        // The letter bar is hidden while loading.
        activity.rightNavBar.setVisibility(View.GONE);
    }

    /**
     * When requesting for shop list is success, call this method.
     * 
     * @param obj
     *            shop list data.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void onSuccess(Object obj) {
        List<ShopCollection> shopBeans = (List<ShopCollection>) obj;
        MessageUtil.dismissLoading();
        if (shopBeans != null) {
            // A non-null but empty list is still passed to showGoods and shows no toast.
            activity.showGoods(shopBeans);
            // The letter bar reappears only when filter index 0 is selected; the other filters
            // keep it hidden.
            if (activity.selectedIndex == 0) {
                activity.rightNavBar.setVisibility(View.VISIBLE);
            }
        } else {
            MessageUtil.showEmptyToast(activity.getActivity());
        }
    }

    /**
     * When requesting for shop list is failed, call this method.
     * 
     * @param message
     *            error message
     */
    @Override
    public final void onError(String message) {
        MessageUtil.dismissLoading();
        // An empty or null error message dismisses loading without a toast.
        if (!TextUtils.isEmpty(message)) {
            MessageUtil.showEmptyToast(activity.getActivity());
        }
    }

    @Override
    public final void onFinish() {}
}
