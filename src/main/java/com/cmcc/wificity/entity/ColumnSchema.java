/*
 * Describes one column as a ResourceSchema subclass, adding column fields, a list of child columns
 * and a list of resources, so instances form a tree walked through getSchemas and
 * getResrouceSchema. It redeclares areacode, tags, userscope, accessright, description and
 * mBaseTypeName, and its accessors of those names override the parent's to use the copies here.
 * getType is overridden to return 0 whatever was stored through the inherited setType.
 */
package com.cmcc.wificity.entity;

import java.io.Serializable;
import java.util.List;

public class ColumnSchema extends ResourceSchema implements Serializable
{
	private static final long serialVersionUID = -8645559424867689022L;
	//频道图标的key
	public static String PRO_CHANNELICON = "channelicon";
	//频道id
	public static String PRO_CHANNELID = "channelid";
	//频道名称
	public static String PRO_CHANNELNAME = "channelname";
	//备注
	public static String PRO_REMARK = "remark";
	//关联的业务信息
	public static String PRO_BUSINESSES = "businesses";
	//热门状态
	public static String PRO_HOTSTATUS = "hotstatus";
	// 栏目编码
	private String columncode;
	// 栏目名称
	private String columname;
	// 创建时间
	private String createtime;
	// 上级栏目编码
	private String parentcode;
	// 归属地编码
	private String areacode;
	// 大logo
	private String biglogo;
	// 栏目排序
	private int rank;
	// 版本号
	private String version;
	// 所有者ID
	private String ownerid;
	// 小logo
	private String smallogo;
	// 最后修改时间
	private String lastmodtime;
	// 有效期
	private String expiretime;
	// 用户范围
	private String userscope;
	// 接入点
	private String accessright;
	// 状态
	private int state;
	// 标签
	private String tags;
	// 是否隐藏
	private String ishide;
	// 描述
	private String description;
	// hot
	private String hotstatus;
	// 栏目下的子栏目
	private List<ColumnSchema> schemas ;
	
	// 栏目下的资源
	private List<ResourceSchema> mResrouceSchema;
	
	// 栏目下类型名称
	private String mBaseTypeName = "";

	public static long getSerialversionuid()
	{
		return serialVersionUID;
	}

	public String getAccessright()
	{
		return accessright;
	}

	public String getAreacode()
	{
		return areacode;
	}

	/**
	 * Reads this class's mBaseTypeName, which starts empty. The inherited getmBaseTypeName reads
	 * the parent's separate field, so the two can differ on a column.
	 */
	public String getBasetypeName()
	{
		return mBaseTypeName;
	}

	public String getBiglogo()
	{
		return biglogo;
	}

	public String getColumname()
	{
		return columname;
	}

	public String getColumncode()
	{
		return columncode;
	}

	public String getCreatetime()
	{
		return createtime;
	}

	public String getDescription()
	{
		return description;
	}

	public String getExpiretime()
	{
		return expiretime;
	}

	public String getHotstatus()
	{
		return hotstatus;
	}

	/**
	 * Returns the same field as getBiglogo, so the big logo doubles as the image address and is
	 * null if unset.
	 */
	public String getImageUrl(){
		return biglogo;
	}

	public String getIshide()
	{
		return ishide;
	}

	public String getLastmodtime()
	{
		return lastmodtime;
	}

	/**
	 * Returns this instance itself, not a copy.
	 */
	public Object getObject()
	{
		return this;
	}

	public String getOwnerid()
	{
		return ownerid;
	}

	public String getParentcode()
	{
		return parentcode;
	}

	public int getRank()
	{
		return rank;
	}

	/**
	 * Null until setResrouceSchema runs; the list may also hold ColumnSchema instances, since they
	 * are ResourceSchema subclasses.
	 */
	public List<ResourceSchema> getResrouceSchema(){
		return mResrouceSchema;
	}

	public List<ColumnSchema> getSchemas()
	{
		return schemas;
	}

	public String getSmallogo()
	{
		return smallogo;
	}

	public int getState()
	{
		return state;
	}

	// 获取特性标签
	public String getTags()
	{
		return tags;
	}

	/**
	 * Same value as getColumname; both read columname.
	 */
	public String getTextName()
	{
		return columname;
	}

	/**
	 * Always 0 for a column, while a ResourceSchema whose setType was never called reports -1.
	 * setType still writes the parent's field, which this override ignores.
	 */
	@Override
	public int getType()
	{
		return 0;
	}

	public String getUserscope()
	{
		return userscope;
	}

	public String getVersion()
	{
		return version;
	}

	public void setAccessright(String accessright)
	{
		this.accessright = accessright;
	}

	public void setAreacode(String areacode)
	{
		this.areacode = areacode;
	}

	/**
	 * Writes only this class's field. The parent's mBaseTypeName, used by setmBaseTypeName and
	 * getmBaseTypeName, is left as it was.
	 */
	public void setBasetypeName(String mBaseTypeName)
	{
		this.mBaseTypeName = mBaseTypeName;
	}

	public void setBiglogo(String biglogo)
	{
		this.biglogo = biglogo;
	}

	public void setColumname(String columname)
	{
		this.columname = columname;
	}

	public void setColumncode(String columncode)
	{
		this.columncode = columncode;
	}

	public void setCreatetime(String createtime)
	{
		this.createtime = createtime;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setExpiretime(String expiretime)
	{
		this.expiretime = expiretime;
	}

	public void setHotstatus(String hotstatus)
	{
		this.hotstatus = hotstatus;
	}

	public void setIshide(String ishide)
	{
		this.ishide = ishide;
	}

	public void setLastmodtime(String lastmodtime)
	{
		this.lastmodtime = lastmodtime;
	}

	public void setOwnerid(String ownerid)
	{
		this.ownerid = ownerid;
	}

	public void setParentcode(String parentcode)
	{
		this.parentcode = parentcode;
	}

	public void setRank(int rank)
	{
		this.rank = rank;
	}

	/**
	 * Stores the list reference as given, so later changes to that list show through
	 * getResrouceSchema.
	 */
	public void setResrouceSchema(List<ResourceSchema> mResrouceSchema){
		this.mResrouceSchema = mResrouceSchema;
	}

	public void setSchemas(List<ColumnSchema> schemas)
	{
		this.schemas = schemas;
	}

	public void setSmallogo(String smallogo)
	{
		this.smallogo = smallogo;
	}

	public void setState(int state)
	{
		this.state = state;
	}

	public void setTags(String tags)
	{
		this.tags = tags;
	}

	public void setUserscope(String userscope)
	{
		this.userscope = userscope;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}
}
