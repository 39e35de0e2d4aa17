/*
 * Drives the loading indicator and result list for a keyword search: onStart shows the loading
 * indicator on the activity, and every later callback dismisses it, so whichever path ends the
 * load leaves no indicator showing.
 */
package com.cylalix.virtualmall.activity;

import java.util.List;

import com.cylalix.virtualmall.cache.LoadListener;
import com.cylalix.virtualmall.cache.MessageUtil;

final class KeywordSearchCallback implements LoadListener {
	final ProductRecommendActivity activity;
	KeywordSearchCallback(ProductRecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		MessageUtil.showLoading(this.activity.getActivity());
	}

	@Override
	public final void onSuccess(Object data) {
		List list = (List) data;
		MessageUtil.dismissLoading();
		// A null or empty result is treated as no matches and shows the empty toast instead of
		// replacing the list adapter.
		if (list != null && list.size() > 0) {
			ProductRecommendAdapter adapter = new ProductRecommendAdapter(this.activity, this.activity.getActivity(), list);
			this.activity.listView.setAdapter(adapter);

		}else{
			MessageUtil.showEmptyToast(this.activity.getActivity());
		}
	}

	@Override
	public final void onFailure(String message) {
		MessageUtil.dismissLoading();
		if (message != null) {
			MessageUtil.showEmptyToast(this.activity.getActivity());
		}
	}

	@Override
	public final void onFinish() {
		MessageUtil.dismissLoading();
	}
}
