/*
 * Reports the result of adding the goods to favorites. Status "0" shows a success toast, any other
 * status shows an already-added toast, and a null result shows a failure toast.
 */
package com.cylalix.virtualmall.activity;

import com.cylalix.virtualmall.bean.FavoriteBean;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.net.RequestListener;

/**
 * Callback for favorite adding request.
 */
final class ShopDetailsFavoriteCallback implements RequestListener {

    final ShopDetailsActivity activity;
    
    ShopDetailsFavoriteCallback(ShopDetailsActivity activity) {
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
     * Called when favorite add request success.
     * 
     * @param obj
     *            favorite data
     */
    @Override
    public final void onSuccess(Object obj) {
        FavoriteBean favoriteBean = (FavoriteBean) obj;
        MessageUtil.dismissLoading();
        if (favoriteBean != null) {
            if ("0".equals(favoriteBean.getStatus())) {
                MessageUtil.showToast(activity.getActivity(), "收藏成功！");
            } else {
                MessageUtil.showToast(activity.getActivity(), "已收藏！");
            }
        } else {
            MessageUtil.showToast(activity.getActivity(), "收藏失败！");
        }
    }

    /**
     * An error shows no message, and the loading dialog is dismissed only if onFinish is later
     * called.
     */
    @Override
    public final void onError(String message) {}

    @Override
    public final void onFinish() {
        // This repeats the dismissal done in onSuccess and is the only dismissal available on the
        // error path.
        MessageUtil.dismissLoading();
    }
}
