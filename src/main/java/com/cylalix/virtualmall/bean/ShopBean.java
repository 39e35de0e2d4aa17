/*
 * Holds one product entry as filled by ShopListParser and GoodsGroupParser: name, prices, sales,
 * stock, ids, activity times, image paths and promotion flags. Most values stay Strings as read
 * from JSON; only order is an int. The two parsers fill different subsets, so a field the
 * producing parser never sets stays null, and order stays 0 for beans from GoodsGroupParser.
 */
package com.cylalix.virtualmall.bean;

import java.io.Serializable;

public class ShopBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String shopname;// 商品名字
	private String oldprice;// 原价
	private String shopprice;// 商品价钱
	private String salenum; // 销售多少件
	/**
	 * From ShopListParser this is the raw onhand text; from GoodsGroupParser it is an int turned
	 * into text, so a missing stockNumber becomes "0".
	 */
	private String remainder; // 剩余商品
	private String joinnum;// 参加人数
	private String shopid;// 商品id
	/**
	 * ShopListParser stores brand_name here but GoodsGroupParser stores brandId, so the value is a
	 * name or an id depending on the source.
	 */
	private String supportname;// 商铺名字
	/**
	 * GoodsGroupParser writes these as yyyy-MM-dd HH:mm:ss text from epoch milliseconds; a missing
	 * timestamp becomes 0 and formats as the epoch instant in the device time zone.
	 */
	private String begintime;// 活动开始时间
	private String endtime;// 活动结束时间
	/**
	 * Split on "&&&" to get the single paths back; stays null when the source image array is
	 * absent or empty.
	 */
	private String url;// 图片地址，多张以"&&&"连接
	/** 活动期间限制商品的购买数量 */
	private String columnPrize;
	private String huoDongCount;// 活动库存件数
	/**
	 * 1-based index into the source array set by ShopListParser, so the first item gets 1.
	 */
	private int order; // 当前item order
	private String is_tejia; // 是否特价
	private String is_tuangou; // 是否团购
	private String is_miaosha; // 是否秒杀
	public String getBegintime() {
		return begintime;
	}

	public String getColumnPrize() {
		return columnPrize;
	}

	public String getEndtime() {
		return endtime;
	}

	public String getHuoDongCount() {
		return huoDongCount;
	}

	public String getIs_miaosha() {
		return is_miaosha;
	}

	public String getIs_tejia() {
		return is_tejia;
	}

	public String getIs_tuangou() {
		return is_tuangou;
	}

	public String getJoinnum() {
		return joinnum;
	}

	public String getOldprice() {
		return oldprice;
	}

	public int getOrder() {
		return order;
	}

	public String getRemainder() {
		return remainder;
	}

	public String getSalenum() {
		return salenum;
	}

	public String getShopid() {
		return shopid;
	}

	public String getShopname() {
		return shopname;
	}

	public String getShopprice() {
		return shopprice;
	}

	public String getSupportname() {
		return supportname;
	}

	public String getUrl() {
		return url;
	}

	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	public void setColumnPrize(String columnPrize) {
		this.columnPrize = columnPrize;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setHuoDongCount(String huoDongCount) {
		this.huoDongCount = huoDongCount;
	}

	public void setIs_miaosha(String is_miaosha) {
		this.is_miaosha = is_miaosha;
	}

	public void setIs_tejia(String is_tejia) {
		this.is_tejia = is_tejia;
	}

	public void setIs_tuangou(String is_tuangou) {
		this.is_tuangou = is_tuangou;
	}

	public void setJoinnum(String joinnum) {
		this.joinnum = joinnum;
	}

	public void setOldprice(String oldprice) {
		this.oldprice = oldprice;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setRemainder(String remainder) {
		this.remainder = remainder;
	}

	public void setSalenum(String salenum) {
		this.salenum = salenum;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public void setShopprice(String shopprice) {
		this.shopprice = shopprice;
	}

	public void setSupportname(String supportname) {
		this.supportname = supportname;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
