/*
 * Base record for a catalog resource: names, codes, flags, links and ranking values, plus one
 * extension entry, a portal list and a product list, each reached through a getter and setter with
 * no checks. Most string fields start as empty strings. clienticon, providerid, visiturl,
 * recommendTopFlag, mCategoryId through mDownloadUrl and the nested objects start null, type
 * starts at -1, and the other numbers and ischannel start at zero and false. ColumnSchema extends
 * this class and overrides getType and several accessors to use its own fields.
 */
package com.cmcc.wificity.entity;

import java.io.Serializable;
import java.util.List;

public class ResourceSchema implements Serializable
{

	/**资源
	 */
	public static String JSON_APPKEY = "appkey";
	public static final String JSON_BUSINESSCODE = "businesscode";
	public static final String JSON_BUSINESSID = "businessid";
	public static final String JSON_BUSINESSICON = "businessicon";
	public static final String JSON_BUSINESSNAME = "businessname";
	public static final String JSON_CLIENTINVOKE = "clientinvoke";
	/**
	 * Holds the text clientdownurl rather than text matching the constant's name, so search for
	 * that text when tracing the key.
	 */
	public static final String JSON_BUSINESSURL = "clientdownurl";
	private static final long serialVersionUID = -2345559424867344523L;
	//资源名称
	private String resname = "";
	//终端图标
	private String clienticon;
	//提供商名称
	private String providername = "";
	//栏目编码
	private String dircode = "";
	//归属地编码
	private String areacode = "";
	//资源类型
	private String restype = "";
	//门户订阅开关
	private String portsubenable = "";
	//资源特征标签
	private String tags = "";
	//资源有效期
	private String validdate = "";
	//用户范围
	private String userscope = "";
	//资源接入点
	private String accessright = "";
	//资源描述
	private String description = "";
	//应用类型
	private int subtype;
	//业务ID
	private String mcserviceid = "";
	//供应商编码
	private String providerid;
	//安全级别
	private int securitylev;
	//业务ID
	private String bpserviceid = "";
	//推荐等级
	private int pri;
	//等级
	private int grade;
	//应用或资源的APPID
	private String appid = "";
	//资源包支持的终端列表
	private String resourcebound = "";
	//订购消息
	private String subscribemsg = "";
	//资源包的下载地址
	private String appurl = "";
	//是否需要登录
	private String loginreq = "";
	//是否可以评论
	private String commentenable = "";
	//是否频道，true为是频道，false不是频道
	private boolean ischannel = false;
	//资源类型编码
	private int type = -1;
	//终端访问地址
	private String visiturl;
	//推荐置顶标志
	private String recommendTopFlag;
	// 基础类型
	private String mBaseTypeName = "";
	/**
	 * These fields and the ones below have no initializer, so they read null until set, unlike the
	 * empty-string defaults above.
	 */
	private String mCategoryId;
	private String mName;
	private String mAppKey;
	private String mAction;
	private String mCityCode;
	/**
	 * Separate from bpserviceid and mcserviceid above; no accessor copies values between these
	 * fields.
	 */
	private String mBusinessId;
	private String mBusinessCode;
	private String mPackageName;
	private String mIcon;
	private String mClassName;
	private String mDownloadUrl;
	// 扩展信息
	private ExtendinfoSchema extendinfo;
	// Portal门户列表
	private List<PortalSchema> portallist;
	// 产品列表
	private List<ProductSchema> productlist;
	
	public String getAccessright(){
		return accessright;
	}
	public String getAppid(){
		return appid;
	}
	public String getAppurl(){
		return appurl;
	}
	public String getAreacode(){
		return areacode;
	}
	/**
	 * getBasetypeName and getmBaseTypeName both read mBaseTypeName here. ColumnSchema overrides
	 * only the first pair with its own field, so on a column the m-prefixed pair still works on
	 * this class's copy.
	 */
	public String getBasetypeName(){
		return mBaseTypeName;
	}
	public String getBpserviceid(){
		return bpserviceid;
	}
	public String getClienticon(){
		return clienticon;
	}
	public String getCommentenable(){
		return commentenable;
	}
	public String getDescription(){
		return description;
	}
	public String getDircode(){
		return dircode;
	}
	/**
	 * A single entry, not a list; null until setExtendinfo runs.
	 */
	public ExtendinfoSchema getExtendinfo(){
		return extendinfo;
	}
	public int getGrade(){
		return grade;
	}
	public String getLoginreq(){
		return loginreq;
	}
	public String getMcserviceid(){
		return mcserviceid;
	}
	/**
	 * Returns the held list reference, which is null until setPortallist runs, so changes made
	 * through it alter this resource.
	 */
	public List<PortalSchema> getPortallist(){
		return portallist;
	}
	public String getPortsubenable(){
		return portsubenable;
	}
	public int getPri(){
		return pri;
	}
	public List<ProductSchema> getProductlist(){
		return productlist;
	}
	public String getProviderid(){
		return providerid;
	}
	public String getProvidername(){
		return providername;
	}
	public String getRecommendTopFlag(){
		return recommendTopFlag;
	}
	public String getResname(){
		return resname;
	}
	public String getResourcebound(){
		return resourcebound;
	}
	public String getRestype(){
		return restype;
	}
	public int getSecuritylev(){
		return securitylev;
	}
	public String getSubscribemsg(){
		return subscribemsg;
	}
	public int getSubtype(){
		return subtype;
	}
	public String getTags(){
		return tags;
	}
	/**
	 * Returns -1 until setType runs. ColumnSchema overrides this to return 0, so on a column the
	 * value passed to setType is not seen here.
	 */
	public int getType(){
		return type;
	}
	public String getUserscope(){
		return userscope;
	}
	public String getValiddate(){
		return validdate;
	}
	public String getVisiturl(){
		return visiturl;
	}
	public String getmAction(){
		return mAction;
	}
	public String getmAppKey(){
		return mAppKey;
	}
	public String getmBaseTypeName(){
		return mBaseTypeName;
	}
	public String getmBusinessCode(){
		return mBusinessCode;
	}
	public String getmBusinessId(){
		return mBusinessId;
	}
	public String getmCategoryId(){
		return mCategoryId;
	}
	public String getmCityCode(){
		return mCityCode;
	}
	public String getmClassName(){
		return mClassName;
	}
	public String getmDownloadUrl(){
		return mDownloadUrl;
	}
	public String getmIcon(){
		return mIcon;
	}
	public String getmName(){
		return mName;
	}
	public String getmPackageName(){
		return mPackageName;
	}
	/**
	 * Kept apart from type: a ColumnSchema still returns false here unless setIschannel(true) is
	 * called, even though its getType gives 0.
	 */
	public boolean isIschannel(){
		return ischannel;
	}
	/**
	 * Setters store arguments as given with no null or format check, so passing null replaces an
	 * empty-string default and the matching getter then returns null.
	 */
	public void setAccessright(String accessright){
	
		this.accessright = accessright;
	}
	public void setAppid(String appid){
	
		this.appid = appid;
	}
	public void setAppurl(String appurl){
	
		this.appurl = appurl;
	}
	public void setAreacode(String areacode){
	
		this.areacode = areacode;
	}
	/**
	 * Writes the same field as setmBaseTypeName below, so whichever runs last wins. On a
	 * ColumnSchema this method is overridden and writes that class's field instead.
	 */
	public void setBasetypeName(String mBaseTypeName){
	
		this.mBaseTypeName = mBaseTypeName;
	}
	public void setBpserviceid(String bpserviceid){
	
		this.bpserviceid = bpserviceid;
	}
	public void setClienticon(String clienticon){
		
		this.clienticon = clienticon;
	}
	public void setCommentenable(String commentenable){
	
		this.commentenable = commentenable;
	}
	public void setDescription(String description){
	
		this.description = description;
	}
	public void setDircode(String dircode){
	
		this.dircode = dircode;
	}
	public void setExtendinfo(ExtendinfoSchema extendinfo){
	
		this.extendinfo = extendinfo;
	}
	public void setGrade(int grade){
	
		this.grade = grade;
	}
	public void setIschannel(boolean ischannel){
		this.ischannel = ischannel;
	}
	public void setLoginreq(String loginreq){
		this.loginreq = loginreq;
	}
	public void setMcserviceid(String mcserviceid){
	
		this.mcserviceid = mcserviceid;
	}
	/**
	 * Stores the list reference as given, so the caller and this object then share it.
	 */
	public void setPortallist(List<PortalSchema> portallist){
	
		this.portallist = portallist;
	}
	public void setPortsubenable(String portsubenable){
	
		this.portsubenable = portsubenable;
	}
	public void setPri(int pri){
	
		this.pri = pri;
	}
	/**
	 * Stores the product list reference as given; each ProductSchema in it keeps its own billing
	 * node.
	 */
	public void setProductlist(List<ProductSchema> productlist){
	
		this.productlist = productlist;
	}
	public void setProviderid(String providerid){
	
		this.providerid = providerid;
	}
	public void setProvidername(String providername){
	
		this.providername = providername;
	}
	public void setRecommendTopFlag(String recommendTopFlag){
	
		this.recommendTopFlag = recommendTopFlag;
	}
	public void setResname(String resname){
	
		this.resname = resname;
	}
	public void setResourcebound(String resourcebound){
	
		this.resourcebound = resourcebound;
	}
	public void setRestype(String restype){
	
		this.restype = restype;
	}
	public void setSecuritylev(int securitylev){
	
		this.securitylev = securitylev;
	}
	public void setSubscribemsg(String subscribemsg){
		this.subscribemsg = subscribemsg;
	}
	public void setSubtype(int subtype){
		this.subtype = subtype;
	}
	public void setTags(String tags){
	
		this.tags = tags;
	}
	/**
	 * Any int is accepted with no range check; -1 is the value before any call.
	 */
	public void setType(int type){
		this.type = type;
	}
	public void setUserscope(String userscope){	
		this.userscope = userscope;
	}
	public void setValiddate(String validdate){	
		this.validdate = validdate;
	}
	public void setVisiturl(String visiturl){
	
		this.visiturl = visiturl;
	}
	/**
	 * The m-prefixed setters write only their own fields; none of them updates other fields such
	 * as appid, appurl or bpserviceid.
	 */
	public void setmAction(String mAction){
	
		this.mAction = mAction;
	}
	public void setmAppKey(String mAppKey){
		this.mAppKey = mAppKey;
	}
	public void setmBaseTypeName(String mBaseTypeName){
	
		this.mBaseTypeName = mBaseTypeName;
	}
	public void setmBusinessCode(String mBusinessCode){
	
		this.mBusinessCode = mBusinessCode;
	}
	public void setmBusinessId(String mBusinessId){
	
		this.mBusinessId = mBusinessId;
	}
	public void setmCategoryId(String mCategoryId){
	
		this.mCategoryId = mCategoryId;
	}
	public void setmCityCode(String mCityCode){
	
		this.mCityCode = mCityCode;
	}
	public void setmClassName(String mClassName){
	
		this.mClassName = mClassName;
	}
	public void setmDownloadUrl(String mDownloadUrl){
	
		this.mDownloadUrl = mDownloadUrl;
	}
	public void setmIcon(String mIcon){
	
		this.mIcon = mIcon;
	}
	public void setmName(String mName){
		
		this.mName = mName;
	}
	public void setmPackageName(String mPackageName){
	
		this.mPackageName = mPackageName;
	}
}
