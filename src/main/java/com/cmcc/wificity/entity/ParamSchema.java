/*
 * Plain serializable pair of parameter key and value strings; PortalSchema keeps a list of these
 * as its parameter table.
 */
package com.cmcc.wificity.entity;

import java.io.Serializable;

public class ParamSchema implements Serializable
{

	private static final long serialVersionUID = 6665220018030807583L;
	//参数键名
	private String Key;
	//参数值
	private String value;
	public String getKey(){
		return Key;
	}
	public String getValue()
	{
		return value;
	}
	public void setKey(String key){
		Key = key;
	}
	public void setValue(String value)
	{
		this.value = value;
	}
}
