package com.cylalix.virtualmall.bean;

import java.io.Serializable;

/** 商品分类 */
public class CategoryBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 分类ID */
	private String categoryid;
	/** 分类名称 */
	private String categoryname;
	/** 分类图标地址 */
	private String url;
	/** 排序 */
	private String desc;
	/** 分类描述 */
	private String childs;

	public String getCategoryid() {
		return categoryid;
	}

	public void setCategoryid(String categoryid) {
		this.categoryid = categoryid;
	}

	public String getCategoryname() {
		return categoryname;
	}

	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getChilds() {
		return childs;
	}

	public void setChilds(String childs) {
		this.childs = childs;
	}
}
