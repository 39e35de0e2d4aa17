/*
 * Base class for GET requests whose body is parsed off the main thread: load notifies the listener
 * and sends the request, then ApiResponseCallback hands the body to parseInBackground, which runs
 * the subclass's parse in a ParseTask.
 */
package com.cylalix.virtualmall.net;

import android.content.Context;

import com.cylalix.wicity.core.afinal.FinalHttp;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

public abstract class ApiRequest<T> {
	public String url;
	public FinalHttp http;
	public AjaxCallBack callback = new ApiResponseCallback(this);
	public RequestListener<T> listener;
	protected Context context;
	String charset;

	public ApiRequest(Context context, String url) {
		this.url = url;
		http = new FinalHttp();
		http.configTimeout(30000);
		http.configRequestExecutionRetryCount(0);
		this.context = context;
		charset = null;
	}

	final void parseInBackground(String json) {
		new ParseTask(this).execute(new String[] { json });
	}

	protected abstract T parse(String json);

	/**
	 * Set listener before calling load; it gets onStart here and the parsed result later.
	 */
	public final void load() {
		if (listener != null) {
			listener.onStart();
		}
		http.get(url, callback);
	}
}
