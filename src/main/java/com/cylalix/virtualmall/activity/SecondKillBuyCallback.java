/*
 * Handles the purchase request sent from SecondKillActivity. onStart shows the loading dialog, and
 * onSuccess or onError dismisses it. A result with status "01" opens the payment screen for the
 * returned order number and closes the activity. Any other status shows a failure toast.
 */
package com.cylalix.virtualmall.activity;

import android.content.Intent;

import com.cylalix.virtualmall.bean.BuyResult;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.cache.WicityHelper;
import com.cylalix.virtualmall.net.RequestListener;

/**
 * Request listener for second kill buy action.
 */
final class SecondKillBuyCallback implements RequestListener {

    final SecondKillActivity activity;
    
    SecondKillBuyCallback(SecondKillActivity activity) {
        this.activity = activity;
    }

    /**
     * Show loading animation.
     */
    @Override
    public final void onStart() {
        MessageUtil.showLoading(activity.getActivity());
    }
    
    /**
     * Called when purchase api request succeeds.
     * 
     * @param obj
     *            purchase result
     */
    @Override
    public final void onSuccess(Object obj) {
        BuyResult result = (BuyResult) obj;
        MessageUtil.dismissLoading();
        // A null result only dismisses the loading dialog and shows no message.
        if (result != null) {
            if (result.getStatus().equals("01")) {
                WicityHelper.getInstance(activity.getActivity());
                Intent intent = WicityHelper.buildPaymentIntent(result.getOrderNum());
                activity.startActivity(intent);
                // Finishing right after starting payment takes this page off the back stack, so
                // leaving the payment screen does not return to it.
                activity.finish();
            } else {
                MessageUtil
                        .showToast(activity.getActivity(), "购买失败！");
            }
        }
    }
    
	/**
	 * Called when purchase api request failure.
	 * 
	 * @param message
	 *            error message
	 */
	@Override
	public final void onError(String message) {
	    // On error the server message is shown as given, and the activity stays open.
	    MessageUtil.dismissLoading();
        MessageUtil.showToast(activity.getActivity(), message);
	}

	@Override
    public final void onFinish() {}
}
