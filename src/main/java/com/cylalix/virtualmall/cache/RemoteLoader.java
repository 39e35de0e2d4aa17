/*
 * Base for one GET request whose body a subclass parses into a T. load calls onStart and sends the
 * request, LoaderCallBack receives the response and calls deliver, and deliver starts a ParseTask
 * that runs parse off the UI thread before onSuccess. Set listener before load so onStart reaches
 * it.
 */
package com.cylalix.virtualmall.cache;

import android.content.Context;

import com.cylalix.wicity.core.afinal.FinalHttp;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

/**
 * 描述:封装网络请求数据解析，封装业务逻辑，相关信息
 */
public abstract class RemoteLoader<T> {

	private String url;
	private FinalHttp http;
	
	protected Context context;
	/**
	 * Null means the response text is used as it is; left package-private so LoaderCallBack can
	 * read it.
	 */
	String charset;
	
	/** 抽象方法，供子类实现解析任务 */
	protected abstract T parse(String json);
	
	/** 数据监听器，供视图控制上传下载状态和展示结果 */
	public LoadListener<T> listener;
	
	private AjaxCallBack callBack = new LoaderCallBack(this);

	/**
	 * 构造函数
	 * 
	 * @param uri 请求地址
	 */
	public RemoteLoader(Context context, String uri) {
		this.url = uri;
		
		http = new FinalHttp();

		// A 30000 ms timeout with zero retries, so a failed request reports failure once.
		http.configTimeout(30000);
		http.configRequestExecutionRetryCount(0);
		
		this.context = context;
		charset = null;
	}

	/**
	 * 解析并传递数据给使用者
	 */
	final void deliver(String html) {
		// A new task each time, since an AsyncTask can run only once.
		new ParseTask(this).execute(new String[] { html });
	}
	
	public final void load() {
		if (listener != null) listener.onStart();
		
		http.get(url, callBack);
	}
}
