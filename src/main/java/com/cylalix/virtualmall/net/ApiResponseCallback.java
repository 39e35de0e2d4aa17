/*
 * Bridges the HTTP library's callbacks to an ApiRequest: a successful body is re-decoded when the
 * request has a charset and passed to parseInBackground, while a failure becomes a localized
 * message sent to the listener's onError.
 */
package com.cylalix.virtualmall.net;

import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.io.UnsupportedEncodingException;

import org.apache.http.client.HttpResponseException;

import java.net.ConnectException;

final class ApiResponseCallback extends AjaxCallBack {
	final ApiRequest request;

	ApiResponseCallback(ApiRequest request) {
		super();
		this.request = request;
	}

	@Override
	public final void onFailure(Throwable exception, String error) {
		super.onFailure(exception, error);
		if (exception != null && request.listener != null) {
			// Index into the string-array resource: 1 for an HTTP status error, 2 for a connection
			// failure, 0 for any other exception; the library's own error text is replaced.
			int i = 0;
			if ((exception instanceof HttpResponseException)) {
				i = 1;
			} else if ((exception instanceof ConnectException)) {
				i = 2;
			}

			// 请求错误提示信息数组
			String[] error_array = request.context.getResources().getStringArray(2130837504);
			error = error_array[i];
			request.listener.onError(error);
		}
	}

	@Override
	public final void onSuccess(Object o) {
		super.onSuccess(o);
		if (!(o == null)) {
			String u = o.toString();
			if (request.charset == null) {
				request.parseInBackground(new String(u));
			} else {
				try {
					request.parseInBackground(new String(u.getBytes(), request.charset));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
