package com.cylalix.virtualmall.utils;

public class IpUtils {
	/** 购物车商城的  源 IP**/
	public static final	String PHP_IP="http://203.0.113.10:10080/api/index.php?";
	/** 购物车商城JAVA  源 IP**/
	public static final	String JAVA_IP="http://203.0.113.10:18080/EcmMarketManager/httpclient/";
}
