package com.cylalix.virtualmall.activity;

import com.cylalix.virtualmall.bean.Business;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.net.RequestListener;

import java.util.List;

/**
 * Callback for shop list data request.
 */
final class ShoperDataCallback implements RequestListener {

    final ShoperActivity activity;
    
    ShoperDataCallback(ShoperActivity activity) {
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
     * Called when shop list data request success.
     * 
     * @param obj
     *            list of shops
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void onSuccess(Object obj) {
        // A null list leaves the screen unchanged and shows no toast.
        List<Business> businesses = (List<Business>) obj;
        MessageUtil.dismissLoading();
        if (businesses != null) {
            activity.showBusinesses(businesses);
        }
    }

    @Override
    public final void onError(String message) {
        MessageUtil.dismissLoading();
    }

    @Override
    public final void onFinish() {}
}
