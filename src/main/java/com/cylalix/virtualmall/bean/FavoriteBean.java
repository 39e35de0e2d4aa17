package com.cylalix.virtualmall.bean;

/** 收藏结果 */
public class FavoriteBean {
	/** 提示信息 */
	private String message;
	/** "0"为收藏成功 */
	private String status;

	public void setMessage(String message) {
		this.message = message;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
