package com.cylalix.virtualmall.bean;

/** 下单结果 */
public class BuyResult {
	/** 结果码，"01"为成功 */
	private String status;
	/** 订单号 */
	private String orderNum;
	/** 失败提示 */
	private String message;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
