/*
 * Shows a loading indicator while the hot-sales list loads. It then stores a new adapter on the
 * activity and attaches it to the list view.
 */
package com.cylalix.virtualmall.activity;

import java.util.ArrayList;
import java.util.List;

import com.cylalix.virtualmall.cache.LoadListener;
import com.cylalix.virtualmall.cache.MessageUtil;

final class HotSalesCallback implements LoadListener {
    final HotSalesActivity activity;

    HotSalesCallback(HotSalesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        MessageUtil.showLoading(this.activity.getActivity());
    }

    @Override
    public final void onSuccess(Object data) {
        List beans = (List)data;
        MessageUtil.dismissLoading();
        // A null or empty result still installs an adapter over a new empty list, which clears
        // rows left from an earlier category, and then shows the empty toast.
        if (beans != null && beans.size() > 0) {
            activity.adapter = new HotSalesAdapter(activity, activity.getActivity(), beans);
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.adapter = new HotSalesAdapter(activity, activity.getActivity(), new ArrayList());
            activity.listView.setAdapter(activity.adapter);
            MessageUtil.showEmptyToast(activity.getActivity());
        }
    }

    @Override
    public final void onFinish() {
        MessageUtil.dismissLoading();
    }

    /**
     * Failure dismisses the indicator and shows the toast only when an error string is given; the
     * list keeps its previous adapter.
     */
    @Override
    public final void onFailure(String error) {
        MessageUtil.dismissLoading();
        if (error != null) {
            MessageUtil.showEmptyToast(activity.getActivity());
        }
    }
}
