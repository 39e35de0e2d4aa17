/*
 * Serializable detail record for one product: brand and supplier data, an image list, prices,
 * sales, favourite state, category, a promotion window with its own price and name, purchase
 * limits, and three promotion-type flags. Ids, prices and times are Strings, limits are ints and
 * flags are booleans, all exposed through plain getters and setters with no validation or derived
 * values.
 */
package com.cylalix.virtualmall.bean;

import java.io.Serializable;
import java.util.List;

public class ShopCollection implements Serializable {

	/**
	 * Must stay the same for instances serialized earlier to deserialize.
	 */
	private static final long serialVersionUID = -1303622170093106487L;
	/** 全名缩写 */
	private String pinYin;
	/** 供应商（品牌） */
	private String shopSupplier;
	/** 品牌ID */
	private String supplierID;
	/** 品牌联系号码 */
	private String brandPhone;
	/**
	 * Product id, kept as a String like every other identifier in this class.
	 */
	private String shopID;
	/**
	 * 广告图片列表
	 */
	private List<String> images;
	/** 商品名称 */
	private String shopName;
	/** 商品描述 */
	private String goodsDesc;
	/** 现价 */
	private String shopPrice;
	/** 原价 */
	private String shopOldPrice;
	/** 近30天销量 */
	private String goodsSale;
	/** 是否已收藏 */
	private String isStore;
	/** 所属分类ID */
	private String cateID;
	/**
	 * 促销起始时间
	 */
	private String actionStartTime;
	/**
	 * 促销结束时间
	 */
	private String actionEndTime;
	/**
	 * 促销价
	 */
	private String promotion_price;
	/**
	 * 促销名称
	 */
	private String actionName;
	/**
	 * 促销描述
	 */
	private String action_describe;
	/**
	 * 活动ID
	 */
	private String actionID;
	/**
	 * 客户端购买上限
	 */
	private int sys_count;

	/**
	 * 系统限购
	 */
	private int limit_count;

	/**
	 * 促销大于零期间限制商品的购买数量
	 */
	private int promotion_count;
	/**
	 * 是否是特价
	 */
	private boolean isTeJia;
	/**
	 * 是否是团购
	 */
	private boolean isTuanGou;
	/**
	 * 是否是秒杀
	 */
	private boolean isMiaoSha;

	/**
	 * Start and end times are unparsed Strings; any comparison with the current time is left to
	 * callers after parsing.
	 */
	public String getActionEndTime() {
		return actionEndTime;
	}

	public String getActionID() {
		return actionID;
	}

	public String getActionName() {
		return actionName;
	}

	public String getActionStartTime() {
		return actionStartTime;
	}

	public String getAction_describe() {
		return action_describe;
	}

	public String getBrandPhone() {
		return brandPhone;
	}

	public String getCateID() {
		return cateID;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public String getGoodsSale() {
		return goodsSale;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller's changes alter this object; null if
	 * never set.
	 */
	public List<String> getImages() {
		return images;
	}

	/**
	 * Raw String rather than a boolean like the three promotion flags, so callers compare its
	 * text.
	 */
	public String getIsStore() {
		return isStore;
	}

	/**
	 * Defaults to 0 when never set, which cannot be told apart from an explicit zero limit; the
	 * same holds for sys_count and promotion_count.
	 */
	public int getLimit_count() {
		return limit_count;
	}

	public String getPinYin() {
		return pinYin;
	}

	public int getPromotion_count() {
		return promotion_count;
	}

	/**
	 * Kept apart from shopPrice; nothing here picks which price applies, so callers decide from
	 * the promotion times or flags.
	 */
	public String getPromotion_price() {
		return promotion_price;
	}

	public String getShopID() {
		return shopID;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopOldPrice() {
		return shopOldPrice;
	}

	public String getShopPrice() {
		return shopPrice;
	}

	public String getShopSupplier() {
		return shopSupplier;
	}

	public String getSupplierID() {
		return supplierID;
	}

	public int getSys_count() {
		return sys_count;
	}

	public boolean isMiaoSha() {
		return isMiaoSha;
	}

	public boolean isTeJia() {
		return isTeJia;
	}

	public boolean isTuanGou() {
		return isTuanGou;
	}

	public void setActionEndTime(String actionEndTime) {
		this.actionEndTime = actionEndTime;
	}

	public void setActionID(String actionID) {
		this.actionID = actionID;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public void setActionStartTime(String actionStartTime) {
		this.actionStartTime = actionStartTime;
	}

	public void setAction_describe(String action_describe) {
		this.action_describe = action_describe;
	}

	public void setBrandPhone(String brandPhone) {
		this.brandPhone = brandPhone;
	}

	public void setCateID(String cateID) {
		this.cateID = cateID;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public void setGoodsSale(String goodsSale) {
		this.goodsSale = goodsSale;
	}

	/**
	 * Keeps the caller's list by reference; the list instance must itself be serializable for this
	 * object to serialize.
	 */
	public void setImages(List<String> images) {
		this.images = images;
	}

	public void setIsStore(String isStore) {
		this.isStore = isStore;
	}

	public void setLimit_count(int limit_count) {
		this.limit_count = limit_count;
	}

	/**
	 * The boolean property pairs with isMiaoSha; setTeJia/isTeJia and setTuanGou/isTuanGou follow
	 * the same pattern.
	 */
	public void setMiaoSha(boolean isMiaoSha) {
		this.isMiaoSha = isMiaoSha;
	}

	public void setPinYin(String pinYin) {
		this.pinYin = pinYin;
	}

	public void setPromotion_count(int promotion_count) {
		this.promotion_count = promotion_count;
	}

	public void setPromotion_price(String promotion_price) {
		this.promotion_price = promotion_price;
	}

	public void setShopID(String shopID) {
		this.shopID = shopID;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setShopOldPrice(String shopOldPrice) {
		this.shopOldPrice = shopOldPrice;
	}

	public void setShopPrice(String shopPrice) {
		this.shopPrice = shopPrice;
	}

	public void setShopSupplier(String shopSupplier) {
		this.shopSupplier = shopSupplier;
	}

	public void setSupplierID(String supplierID) {
		this.supplierID = supplierID;
	}

	public void setSys_count(int sys_count) {
		this.sys_count = sys_count;
	}

	public void setTeJia(boolean isTeJia) {
		this.isTeJia = isTeJia;
	}

	public void setTuanGou(boolean isTuanGou) {
		this.isTuanGou = isTuanGou;
	}

}
