/*
 * Holds three ShopBean lists, grouped as after, before and current goods, with plain getters and
 * setters; no list is created here, so each stays null until its setter is called.
 */
package com.cylalix.virtualmall.bean;

import java.util.List;

public class TimeSeckillBean {
	private List<ShopBean> afterGoods;
	
	private List<ShopBean> beforeGoods;
	
	private List<ShopBean> currentGoods;

	public List<ShopBean> getAfterGoods() {
		return afterGoods;
	}

	public void setAfterGoods(List<ShopBean> afterGoods) {
		this.afterGoods = afterGoods;
	}

	public List<ShopBean> getBeforeGoods() {
		return beforeGoods;
	}

	public void setBeforeGoods(List<ShopBean> beforeGoods) {
		this.beforeGoods = beforeGoods;
	}

	public List<ShopBean> getCurrentGoods() {
		return currentGoods;
	}

	public void setCurrentGoods(List<ShopBean> currentGoods) {
		this.currentGoods = currentGoods;
	}
}
