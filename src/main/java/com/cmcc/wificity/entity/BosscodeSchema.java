/*
 * Holds one set of billing attributes as unparsed strings plus a list of key/value extension
 * entries, read and written through plain accessors with no checks. ProductSchema carries one of
 * these as its business code node. Every field is null until its setter runs.
 */
package com.cmcc.wificity.entity;

import java.io.Serializable;
import java.util.List;

public class BosscodeSchema implements Serializable
{

	//版本号
	private static final long UID = 0L;
	/**
	 *BOSS提供的扩展信息
	 */
	private static final long serialVersionUID = UID;
	//业务编码
	private String bossfeecode;
	//计费类型
	private String feetype;
	//金额
	private String fee;
	//归属地编码
	private String areacode;
	//是否公有资源
	private String ispublic;
	//业务BOSS供的扩展信息
	private List<KeySchema>  extensionInfoList;
	public String getAreacode(){
		return areacode;
	}
	public String getBossfeecode(){
		return bossfeecode;
	}
	public List<KeySchema> getExtensionInfoList(){
		return extensionInfoList;
	}
	public String getFee(){
		return fee;
	}
	public String getFeetype(){
		return feetype;
	}
	public String getIspublic(){
		return ispublic;
	}
	public void setAreacode(String areacode)
	{
		this.areacode = areacode;
	}
	public void setBossfeecode(String bossfeecode){
		this.bossfeecode = bossfeecode;
	}
	public void setExtensionInfoList(List<KeySchema> extensionInfoList)
	{
		this.extensionInfoList = extensionInfoList;
	}
	public void setFee(String fee){
		this.fee = fee;
	}
	public void setFeetype(String feetype){
		this.feetype = feetype;
	}
	public void setIspublic(String ispublic){
		this.ispublic = ispublic;
	}
}
