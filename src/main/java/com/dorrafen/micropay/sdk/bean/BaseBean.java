package com.dorrafen.micropay.sdk.bean;

/**
 * Sdk返回数据实体基类
 *
 */
public class BaseBean {

}
