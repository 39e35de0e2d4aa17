package com.cylalix.virtualmall.activity;

import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.cache.LoadListener;
import com.cylalix.virtualmall.cache.MessageUtil;

import java.util.List;

/**
 * Request callback for product recommend data.
 */
final class ProductRecommendCallback implements LoadListener {
	
	final ProductRecommendActivity activity;

	ProductRecommendCallback(ProductRecommendActivity activity) {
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
	 * Called when product recommend request success. Update shop list each time.
	 * 
	 * @param obj
	 *            new list of product
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final void onSuccess(Object obj) {
		// Each success builds a new adapter, so the list is fully replaced rather than appended
		// to.
		List<ShopBean> results = (List<ShopBean>) obj;
		MessageUtil.dismissLoading();
		// Both a null list and an empty list show the empty-data toast.
		if (results != null && results.size() > 0) {
			ProductRecommendAdapter adapter = new ProductRecommendAdapter(activity, 
					activity.getActivity(), results);
			activity.listView.setAdapter(adapter);
		} else {
			MessageUtil.showEmptyToast(activity.getActivity());
		}
	}

	/**
	 * Called when product recommend request is failure.
	 * 
	 * @param message
	 *            error message
	 */
	@Override
	public final void onFailure(String message) {
		MessageUtil.dismissLoading();
		MessageUtil.showEmptyToast(activity.getActivity());
	}

	@Override
	public final void onFinish() {
		MessageUtil.dismissLoading();
	}

}
