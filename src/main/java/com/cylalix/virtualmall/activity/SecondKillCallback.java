/*
 * Handles the seckill availability check for SecondKillActivity. The loading dialog shows on start
 * and is dismissed on success or error. Only the exact string "secuess" sets the activity's
 * seckillAvailable flag and shows the success hint. Any other string, or null, shows the ordinary
 * hint.
 */
package com.cylalix.virtualmall.activity;

import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.net.RequestListener;

final class SecondKillCallback implements RequestListener {

    final SecondKillActivity activity;
    
    SecondKillCallback(SecondKillActivity activity) {
        this.activity = activity;
    }
    
    /**
	 * Loading before request.
	 */
	@Override
	public final void onStart() {
		MessageUtil.showLoading(activity.getActivity());
	}

	/**
	 * Called when request success.
	 * 
	 * @param obj
	 *            request result
	 */
	@Override
	public final void onSuccess(Object obj) {
		String result = (String) obj;
		MessageUtil.dismissLoading();
		if (result != null) {
		    if (result.equals("secuess")) {
				activity.seckillAvailable = true;
				activity.limitText.setText(activity.getResources().getString(R.string.sec_kill_success_hit));
			} else {
			    activity.limitText.setText(activity.getResources().getString(R.string.sec_kill_hint));
			}
		} else {
		    activity.limitText.setText(activity.getResources().getString(R.string.sec_kill_hint));
		}
	}

	/**
	 * called when failure.
	 * 
	 * @param message
	 *            error message
	 */
	@Override
	public final void onError(String message) {
		// An error leaves seckillAvailable and the limit text as they were.
		MessageUtil.dismissLoading();
	}

	@Override
    public final void onFinish() {}
}
