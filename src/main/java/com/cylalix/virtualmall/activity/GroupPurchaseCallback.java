/*
 * Shows a loading indicator while the group-purchase list loads. It then either installs a new
 * adapter over the returned beans or shows the empty-result toast.
 */
package com.cylalix.virtualmall.activity;

import java.util.List;

import com.cylalix.virtualmall.cache.LoadListener;
import com.cylalix.virtualmall.cache.MessageUtil;

final class GroupPurchaseCallback implements LoadListener {
    final GroupPurchaseActivity activity;

    GroupPurchaseCallback(GroupPurchaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        MessageUtil.showLoading(activity.getActivity());
    }

    @Override
    public final void onSuccess(Object data) {
        List beans = (List)data;
        MessageUtil.dismissLoading();
        // A null or empty list keeps whatever adapter the list view already had and only shows the
        // toast.
        if (beans != null && beans.size() > 0) {
            GroupPurchaseAdapter adapter = new GroupPurchaseAdapter(this.activity, this.activity.getActivity(), beans);
            this.activity.listView.setAdapter(adapter);
        } else {
            MessageUtil.showEmptyToast(this.activity.getActivity());
        }
    }

    @Override
    public final void onFinish() {
        MessageUtil.dismissLoading();
    }

    /**
     * The indicator is dismissed in success, finish and failure alike, so it goes away whichever
     * of them is called. A null error string skips the toast.
     */
    @Override
    public final void onFailure(String error) {
        MessageUtil.dismissLoading();
        if (error != null) {
            MessageUtil.showEmptyToast(this.activity.getActivity());
        }
    }
}
