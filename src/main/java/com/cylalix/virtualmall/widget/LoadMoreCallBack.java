/*
 * Hands the load more HTTP result to a LoadMoreParseTask for the request's adapter. It passes the
 * response text, or an empty string when the body is null or the request failed with a throwable.
 */
package com.cylalix.virtualmall.widget;

import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

final class LoadMoreCallBack extends AjaxCallBack<Object> {
	final LoadMoreRequest request;

	LoadMoreCallBack(LoadMoreRequest request) {
		super();
		this.request = request;
	}

	@Override
	public final void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		if (t != null)
			new LoadMoreParseTask(request.adapter).execute("");
	}

	@Override
	public final void onSuccess(Object data) {
		super.onSuccess(data);
		if (data != null)
			new LoadMoreParseTask(request.adapter).execute(data.toString());
		else
			new LoadMoreParseTask(request.adapter).execute("");
	}
}
