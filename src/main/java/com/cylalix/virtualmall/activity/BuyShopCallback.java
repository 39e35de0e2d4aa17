package com.cylalix.virtualmall.activity;

import android.content.Intent;

import com.cylalix.virtualmall.bean.BuyResult;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.cache.WicityHelper;
import com.cylalix.virtualmall.net.RequestListener;

/**
 * Callback for buy requests.
 */
final class BuyShopCallback implements RequestListener {

	/**
	 * Class comment: the callback holds the activity so it can show dialogs and start the payment
	 * screen on its behalf.
	 */
	final BuyShopActivity activity;

	BuyShopCallback(BuyShopActivity activity) {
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
		// A null result only dismisses the loading dialog; nothing else is shown.
		BuyResult result = (BuyResult) obj;
		MessageUtil.dismissLoading();
		if (result != null) {
			// Only status "01" opens the payment screen with the returned order number; every
			// other status shows a failure toast.
			if (result.getStatus().equals("01")) {
				WicityHelper.getInstance(activity.getActivity());
				Intent intent = WicityHelper.buildPaymentIntent(result.getOrderNum());
				activity.startActivity(intent);
			} else {
				MessageUtil.showToast(activity.getActivity(), "购买失败！");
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
		MessageUtil.dismissLoading();
		MessageUtil.showToast(activity.getActivity(), message);
	}

	/**
	 * Loading is dismissed in onSuccess and onError, so nothing is left to do here.
	 */
	@Override
	public final void onFinish() {
	}
}
