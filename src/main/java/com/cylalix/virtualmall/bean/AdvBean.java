package com.cylalix.virtualmall.bean;

/** 广告 */
public class AdvBean {
	/** 图片地址 */
	private String url;
	/** 点击链接（商品ID） */
	private String clickurl;
	/** 广告标题 */
	private String name;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getClickurl() {
		return clickurl;
	}

	public void setClickurl(String clickurl) {
		this.clickurl = clickurl;
	}

	public void setName(String name) {
		this.name = name;
	}
}
