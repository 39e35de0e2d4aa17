package com.cylalix.virtualmall.bean;

import java.util.List;

/** 促销栏目 */
public class PromotionBean {
	/** 栏目名称 */
	private String title;
	/** 栏目ID */
	private String id;
	/** 栏目商品 */
	private List<ShopBean> shoplist;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<ShopBean> getShoplist() {
		return shoplist;
	}

	public void setShoplist(List<ShopBean> shoplist) {
		this.shoplist = shoplist;
	}
}
