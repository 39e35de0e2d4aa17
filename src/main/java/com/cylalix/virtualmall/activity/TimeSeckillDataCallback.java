package com.cylalix.virtualmall.activity;

import com.cylalix.virtualmall.bean.GoodsGroups;
import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.cache.LoadListener;
import com.cylalix.virtualmall.cache.MessageUtil;

import java.util.List;

/**
 * Request callback for time seckill data.
 */
final class TimeSeckillDataCallback implements LoadListener {
	
	final TimeSeckillActivity activity;

	TimeSeckillDataCallback(TimeSeckillActivity activity) {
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
	 * Called when time seckill request success.
	 * 
	 * @param obj
	 *            new list of product
	 */
	@Override
	public final void onSuccess(Object obj) {
		GoodsGroups goodsGroup = (GoodsGroups) obj;
		MessageUtil.dismissLoading();
		// The three groups are handled independently; any of them may be absent.
		if (goodsGroup != null) {
		    List<ShopBean> afterGoods = goodsGroup.afterGoods;
		    List<ShopBean> currentGoods = goodsGroup.currentGoods;
		    List<ShopBean> beforeGoods = goodsGroup.beforeGoods;
		    if (afterGoods != null && afterGoods.size() > 0) {
		        TimeSeckillActivity.addBeginItems(activity, afterGoods);
			}
			// Only a missing or empty current group shows the empty toast. The after and before
			// groups are silently skipped when empty.
			if (currentGoods != null && currentGoods.size() > 0) {
			    TimeSeckillActivity.addGoodsItems(activity, currentGoods);
			} else {
			    MessageUtil.showEmptyToast(activity.getActivity());
			}
			if (beforeGoods != null && beforeGoods.size() > 0) {
			    TimeSeckillActivity.addEndItems(activity, beforeGoods);
			}
		} else {
			MessageUtil.showEmptyToast(activity.getActivity());
		}
	}

	/**
	 * Called when TimeSeckill request is failure.
	 * 
	 * @param message
	 *            error message
	 */
	@Override
	public final void onFailure(String message) {
		MessageUtil.dismissLoading();
		// A null error message dismisses loading without a toast.
		if (message != null) {
			MessageUtil.showEmptyToast(activity.getActivity());
		}
	}

	@Override
	public final void onFinish() {
		// The loading dialog is closed here as well, whichever callback ran before.
		MessageUtil.dismissLoading();
	}

}
