/*
 * Describes one portal entry of a resource: entry, direct and download addresses, logos, type,
 * display mode, platform, version, screen size, WAP style and a table of key/value parameters.
 * Everything except that table is an unparsed string, so flags like needvisitparam and values like
 * screensize mean only what the reading code makes of them. ResourceSchema holds a list of these,
 * and every field is null until set.
 */
package com.cmcc.wificity.entity;

import java.io.Serializable;
import java.util.List;

public class PortalSchema implements Serializable
{


	/**Portal属性
	 */
	private static final long serialVersionUID = 7258253762809925435L;
	//入口地址
	private String url;
	//门户类型
	private String portaltype;
	//大logo地址
	private String biglogo;
	//小logo地址
	private String smalllogo;
	//门户描述，对该门户的描述
	private String subtitle;
	//适配平台
	private String clientstyle;
	//门户版本
	private String version;
	//资源是否需要终端拼门户区分参数信息
	private String needvisitparam;
	//特征参数表
	private List<ParamSchema> paramList;
	//展现模式
	private String displayMode;
	//直接下载地址
	private String directUrl;
	//下载地址
	private String downloadurl;
	//资源包中的widget资源ID
	private String widgetid;
	//屏幕尺寸
	private String screensize;
	//WAP样式
	private String WapStyle;
	public String getBiglogo()
	{
		return biglogo;
	}
	public String getClientstyle()
	{
		return clientstyle;
	}
	/**
	 * There is no fallback among url, directUrl and downloadurl: each getter returns only its own
	 * field, so one can be null while another is filled.
	 */
	public String getDirectUrl()
	{
		return directUrl;
	}
	public String getDisplayMode(){
		return displayMode;
	}
	public String getDownloadurl()
	{
		return downloadurl;
	}
	public String getNeedvisitparam()
	{
		return needvisitparam;
	}
	/**
	 * Returns the held list reference, which is null until setParamList runs; changes made through
	 * it alter this object.
	 */
	public List<ParamSchema> getParamList()
	{
		return paramList;
	}
	public String getPortaltype()
	{
		return portaltype;
	}

	public String getScreensize()
	{
		return screensize;
	}
	public String getSmalllogo()
	{
		return smalllogo;
	}
	public String getSubtitle()
	{
		return subtitle;
	}
	public String getUrl()
	{
		return url;
	}
	public String getVersion()
	{
		return version;
	}

	public String getWapStyle()
	{
		return WapStyle;
	}
	public String getWidgetid(){
		return widgetid;
	}
	public void setBiglogo(String biglogo){
		this.biglogo = biglogo;
	}
	public void setClientstyle(String clientstyle){
		this.clientstyle = clientstyle;
	}
	public void setDirectUrl(String directUrl){
		this.directUrl = directUrl;
	}
	public void setDisplayMode(String displayMode){
		this.displayMode = displayMode;
	}
	public void setDownloadurl(String downloadurl){
		this.downloadurl = downloadurl;
	}
	/**
	 * Stored as given; no conversion to boolean happens here.
	 */
	public void setNeedvisitparam(String needvisitparam){
		this.needvisitparam = needvisitparam;
	}
	public void setParamList(List<ParamSchema> paramList){
		this.paramList = paramList;
	}
	public void setPortaltype(String portaltype){
		this.portaltype = portaltype;
	}
	public void setScreensize(String screensize){
		this.screensize = screensize;
	}
	public void setSmalllogo(String smalllogo){
		this.smalllogo = smalllogo;
	}
	public void setSubtitle(String subtitle){
		this.subtitle = subtitle;
	}
	public void setUrl(String url){
		this.url = url;
	}
	public void setVersion(String version){
		this.version = version;
	}
	public void setWapStyle(String wapStyle){
		WapStyle = wapStyle;
	}
	public void setWidgetid(String widgetid){
		this.widgetid = widgetid;
	}
}
