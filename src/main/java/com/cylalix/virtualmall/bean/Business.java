package com.cylalix.virtualmall.bean;

/** 品牌 */
public class Business {
	/** 品牌ID */
	private String brandID;
	/** 品牌名称 */
	private String brandName;
	/** 商品数量 */
	private String goodsCount;

	public String getBrandID() {
		return brandID;
	}

	public void setBrandID(String brandID) {
		this.brandID = brandID;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getGoodsCount() {
		return goodsCount;
	}

	public void setGoodsCount(String goodsCount) {
		this.goodsCount = goodsCount;
	}
}
