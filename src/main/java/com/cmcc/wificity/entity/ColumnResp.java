/*
 * Models a column query response: a result code and description, integer ver and hots values, a
 * parent column, and a list of per-screen entries. Each entry holds a status, a message, one
 * screen-level column and a list of child columns. Fields are filled through setters and read back
 * through getters, with nothing derived or checked. Unset result and Resultdesc read as empty
 * strings and the integers as zero, while parentColumn and the list stay null.
 */
package com.cmcc.wificity.entity;

import java.io.Serializable;
import java.util.List;

public class ColumnResp implements Serializable
{
	private static final long serialVersionUID = -2380559424867344520L;
	private String result = "";
	private String Resultdesc = "";
	private int ver = 0;
	private int hots=0;
	private ColumnSchema parentColumn;

	
	//资源包含的栏目信息

	public class ScreenColumnData implements Serializable{
		private static final long serialVersionUID = 1L;
		private String status;
		private String message;
		/**
		 * These fields are public, so they can be changed directly without going through the
		 * setters below.
		 */
		public ColumnSchema columnScreenInfo;	
		public List<ColumnSchema> cloumnlist;
		public List<ColumnSchema> getCloumnlist() {
			return cloumnlist;
		}
		public ColumnSchema getColumnScreenInfo() {
			return columnScreenInfo;
		}
		public String getMessage() {
			return message;
		}
		public String getStatus() {
			return status;
		}
		public void setCloumnlist(List<ColumnSchema> cloumnlist) {
			this.cloumnlist = cloumnlist;
		}
		public void setColumnScreenInfo(ColumnSchema columnScreenInfo) {
			this.columnScreenInfo = columnScreenInfo;
		}
		public void setMessage(String message) {
			this.message = message;
		}
		public void setStatus(String status) {
			this.status = status;
		}	
	}
	
//	columns
	private List<ScreenColumnData> screenColumnDatalist;

	public static long getSerialversionuid()
	{
		return serialVersionUID;
	}

	public int getHots() {
		return hots;
	}
	public ColumnSchema getParentColumn() {
		return parentColumn;
	}
	public String getResult()
	{
		return result;
	}
	public String getResultdesc()
	{
		return Resultdesc;
	}

	public List<ScreenColumnData> getScreenColumnDatalist() {
		return screenColumnDatalist;
	}

	public int getVer()
	{
		return ver;
	}
	public void setHots(int hots) {
		this.hots = hots;
	}
	public void setParentColumn(ColumnSchema parentColumn) {
		this.parentColumn = parentColumn;
	}
	public void setResult(String result)
	{
		this.result = result;
	}
	public void setResultdesc(String resultdesc)
	{
		Resultdesc = resultdesc;
	}

	public void setScreenColumnDatalist(List<ScreenColumnData> screenColumnDatalist) {
		this.screenColumnDatalist = screenColumnDatalist;
	}

	public void setVer(int ver)
	{
		this.ver = ver;
	}

}
