package com.cylalix.virtualmall.cache;

/**
 * 描述:网络数据请求监听器
 */
public interface LoadListener<T> {

	/** 开始请求网络，一般用于控制UI状态 */
	void onStart();

	/** 请求成功，并解析成功 */
	void onSuccess(T result);
	
	/** 请求失败，顾名思义 */
	void onFailure(String strMsg);
	
	/** 解析任务被取消时调用，一般用于控制UI状态 */
	void onFinish();
}
