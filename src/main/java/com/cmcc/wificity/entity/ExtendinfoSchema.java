/*
 * Holds one extension attribute of a resource: an attribute code and value, a hide flag kept as a
 * string, and an integer rank, with plain accessors and no checks. ResourceSchema keeps one of
 * these.
 */
package com.cmcc.wificity.entity;

import java.io.Serializable;

public class ExtendinfoSchema implements Serializable
{
	/**资源对应的推荐标签信息和属性信息
	 */
	private static final long serialVersionUID = 2092566542809129390L;
	private String ishide;
	private String attrcode;
	private String attrvalue;
	private int rank;
	public String getAttrcode(){
		return attrcode;
	}
	public String getAttrvalue()
	{
		return attrvalue;
	}
	public String getIshide()
	{
		return ishide;
	}
	public int getRank()
	{
		return rank;
	}
	public void setAttrcode(String attrcode){
		this.attrcode = attrcode;
	}
	public void setAttrvalue(String attrvalue){
		this.attrvalue = attrvalue;
	}
	public void setIshide(String ishide){
		this.ishide = ishide;
	}
	public void setRank(int rank){
		this.rank = rank;
	}
}
