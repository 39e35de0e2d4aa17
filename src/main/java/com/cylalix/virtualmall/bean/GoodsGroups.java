package com.cylalix.virtualmall.bean;

import java.util.List;

/**
 * 活动商品区分类 剧透、报名中、进行中
 *
 */
public final class GoodsGroups {
	/**
	 * Each list stays null when GoodsGroupParser finds that array missing or empty.
	 */
	public List<ShopBean> afterGoods; // 剧透
	public List<ShopBean> beforeGoods; // 报名中
	public List<ShopBean> currentGoods; // 进行中
}
