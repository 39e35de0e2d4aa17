/*
 * Holds one product unit: id, name, description, fee type, fee, area code, a public flag and a
 * nodelist string, all unparsed. It also holds a nested BosscodeSchema node with its own fee, fee
 * type and area code. ResourceSchema keeps a list of these. The copies here and in the node are
 * independent, and nothing keeps them in step.
 */
package com.cmcc.wificity.entity;

import java.io.Serializable;

public class ProductSchema implements Serializable
{

	// 版本号
	private static final long UID = 0L;

	/**
	 * 数据转换模型 定制单元
	 */
	private static final long serialVersionUID = UID;

	// 产品代码
	private String productid;
	// 定制单元名称
	private String productname;
	// 定制单元描述
	private String productdesc;
	// 计费类型
	private String feetype;
	// 金额
	
	private String fee;
	// 归属地编码
	private String areacode;
	// 是否公有资源
	private String ispublic;

	private String nodelist;
	
	// 业务编码节点
	private BosscodeSchema bpserviceidnode;

	public String getAreacode()
	{

		return areacode;
	}

	/**
	 * Returns the nested node itself, or null until setBpserviceidnode runs.
	 */
	public BosscodeSchema getBpserviceidnode()
	{

		return bpserviceidnode;
	}

	public String getFee()
	{

		return fee;
	}

	public String getFeetype()
	{

		return feetype;
	}

	public String getIspublic()
	{

		return ispublic;
	}

	public String getNodelist()
	{

		return nodelist;
	}

	public String getProductdesc()
	{

		return productdesc;
	}

	public String getProductid()
	{

		return productid;
	}

	public String getProductname()
	{

		return productname;
	}

	public void setAreacode(String areacode)
	{

		this.areacode = areacode;
	}

	public void setBpserviceidnode(BosscodeSchema bpserviceidnode)
	{

		this.bpserviceidnode = bpserviceidnode;
	}

	public void setFee(String fee)
	{

		this.fee = fee;
	}

	public void setFeetype(String feetype)
	{

		this.feetype = feetype;
	}

	public void setIspublic(String ispublic)
	{

		this.ispublic = ispublic;
	}

	public void setNodelist(String nodelist)
	{

		this.nodelist = nodelist;
	}

	public void setProductdesc(String productdesc)
	{

		this.productdesc = productdesc;
	}

	public void setProductid(String productid)
	{

		this.productid = productid;
	}

	public void setProductname(String productname)
	{

		this.productname = productname;
	}
}
