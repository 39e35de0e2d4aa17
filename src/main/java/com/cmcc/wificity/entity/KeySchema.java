/*
 * Plain serializable pair of key and value strings with accessors; BosscodeSchema keeps a list of
 * these as extension information.
 */
package com.cmcc.wificity.entity;

import java.io.Serializable;

public class KeySchema implements Serializable
{

	/**Key-Value
	 */
	private static final long serialVersionUID = 928556637427361047L;
	private String Key;
	private String value;
	public String getKey()
	{
		return Key;
	}
	public String getValue(){
		return value;
	}
	public void setKey(String key){
		Key = key;
	}
	public void setValue(String value){
		this.value = value;
	}
}
