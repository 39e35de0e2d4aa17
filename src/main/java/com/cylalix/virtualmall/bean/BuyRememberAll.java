/*
 * Serializable aggregate of purchase results: a list of BuyRemember entries plus success, error,
 * waiting and total counts, all stored as Strings. Nothing ties the counts to the list size; each
 * one is set on its own.
 */
package com.cylalix.virtualmall.bean;

import java.io.Serializable;
import java.util.List;

/***
 * <p>Title: BuyRememberAll.java</p>
 * 立即购买所有记录
 * 
 *
 */
public class BuyRememberAll implements Serializable{
	private static final long serialVersionUID = -8608970408528076644L;
	/**
	 * Held by reference, so for this object to serialize, the list instance and every BuyRemember
	 * in it must be serializable.
	 */
	private List<BuyRemember> buys;
	private String sucessNum;
	private String errorNum;
	private String waitNum;
	private String sumNum;
	
	public List<BuyRemember> getBuys() {
		return buys;
	}
	public String getErrorNum() {
		return errorNum;
	}
	public String getSucessNum() {
		return sucessNum;
	}
	public String getSumNum() {
		return sumNum;
	}
	public String getWaitNum() {
		return waitNum;
	}
	public void setBuys(List<BuyRemember> buys) {
		this.buys = buys;
	}
	public void setErrorNum(String errorNum) {
		this.errorNum = errorNum;
	}
	public void setSucessNum(String sucessNum) {
		this.sucessNum = sucessNum;
	}
	public void setSumNum(String sumNum) {
		this.sumNum = sumNum;
	}
	public void setWaitNum(String waitNum) {
		this.waitNum = waitNum;
	}
}
