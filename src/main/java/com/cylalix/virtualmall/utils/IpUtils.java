package com.cylalix.virtualmall.utils;

public class IpUtils {
	/** 商城服务器地址，可由系统属性 virtualmall.host 设置 **/
	public static final String HOST = System.getProperty("virtualmall.host", "203.0.113.10");
	/** 购物车商城的  源 IP**/
	public static final	String PHP_IP="http://" + HOST + ":10080/api/index.php?";
	/** 购物车商城JAVA  源 IP**/
	public static final	String JAVA_IP="http://" + HOST + ":18080/EcmMarketManager/httpclient/";
}
