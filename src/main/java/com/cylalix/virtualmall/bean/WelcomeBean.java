package com.cylalix.virtualmall.bean;

/** 欢迎页广告 */
public class WelcomeBean {
	/** 展示秒数 */
	private int time;
	/** 广告描述 */
	private String desc;
	/** 链接 */
	private String link;
	/** 广告名称 */
	private String advname;
	/** 是否可用 */
	private String status;
	/** 类型 */
	private String type;
	/** 图片地址 */
	private String imgurl;

	public void setTime(int time) {
		this.time = time;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setAdvname(String advname) {
		this.advname = advname;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
}
