/*
 * Serializable holder for one immediate-purchase result: the item's icon, name, price and count,
 * the deal type, and the order, merchant and product ids. Every value, numeric ones included, is
 * kept as a String and passed through plain getters and setters with no checks.
 */
package com.cylalix.virtualmall.bean;

import java.io.Serializable;

/**
 * <p>
 * Title: BuyRemember.java
 * </p>
 * <p>
 * 立即购买结果
 * </p>
 */
public class BuyRemember implements Serializable {
	/**
	 * Fixed version id; changing it makes instances serialized under the old id fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String shopIcon;
	private String shopName;
	private String shopPrice;
	/**
	 * Kept as a String, so callers parse it and must handle empty or non-numeric text themselves.
	 */
	private String buyCount;
	private String dealType;
	private String merchant_id;//商铺id
	private String orderID;
	private String prod_id;//商品id
	
	public String getBuyCount() {
		return buyCount;
	}
	public String getDealType() {
		return dealType;
	}
	public String getMerchant_id() {
		return merchant_id;
	}
	public String getOrderID() {
		return orderID;
	}
	public String getProd_id() {
		return prod_id;
	}
	public String getShopIcon() {
		return shopIcon;
	}
	public String getShopName() {
		return shopName;
	}
	public String getShopPrice() {
		return shopPrice;
	}
	public void setBuyCount(String buyCount) {
		this.buyCount = buyCount;
	}
	public void setDealType(String dealType) {
		this.dealType = dealType;
	}
	public void setMerchant_id(String merchant_id) {
		this.merchant_id = merchant_id;
	}
	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}
	public void setProd_id(String prod_id) {
		this.prod_id = prod_id;
	}
	public void setShopIcon(String shopIcon) {
		this.shopIcon = shopIcon;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public void setShopPrice(String shopPrice) {
		this.shopPrice = shopPrice;
	}
}
