package com.cylalix.virtualmall.bean;

/** 子分类 */
public class CategoryChild {
	/** 分类ID */
	private String cateID;
	/** 分类名称 */
	private String cateName;
	/** 上级分类ID */
	private String cateParentID;
	/** 排序 */
	private String cateSort;

	public void setCateID(String cateID) {
		this.cateID = cateID;
	}

	public void setCateName(String cateName) {
		this.cateName = cateName;
	}

	public void setCateParentID(String cateParentID) {
		this.cateParentID = cateParentID;
	}

	public void setCateSort(String cateSort) {
		this.cateSort = cateSort;
	}
}
