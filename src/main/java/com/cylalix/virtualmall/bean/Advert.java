package com.cylalix.virtualmall.bean;

/**
 * Filled by AdvertParser. Fields are set directly, and type keeps its raw string code.
 */
public final class Advert {
	/** 默认展示时间 */
	public int time;
	/** 广告描述 */
	public String description;
	/** 类型0:图片点击 连接列表1：连接详情2：链接手机号码3：url链接 ，window.location.href拦截 4：单商品显示，5：商品列表显示 */
	public String type;
	/** 对应URL */
	public String link;
	/** 广告名称 */
	public String advName;
	/** 是否可用。 */
	public String status;
	/** 广告图片地址 */
	public String img;
}
