package com.cylalix.wicity.core.afinal.http;

/**
 * Result callback of FinalHttp, called on the thread that started the request: the response text
 * on success, the cause on failure (HttpResponseException for an HTTP error status,
 * ConnectException when the connection is refused).
 */
public abstract class AjaxCallBack<T> {

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, String strMsg) {
	}
}
