package com.cylalix.wicity.core.afinal;

import com.cylalix.wicity.core.afinal.http.AjaxCallBack;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

/**
 * Asynchronous HTTP client on android-async-http's AsyncHttpClient. The response text goes to
 * AjaxCallBack.onSuccess; an HTTP error status or a network failure to onFailure.
 */
public class FinalHttp {
	private final AsyncHttpClient client = new AsyncHttpClient();

	public void configTimeout(int timeout) {
		client.setTimeout(timeout);
	}

	/** Retries after a network failure, 1.5 s apart. */
	public void configRequestExecutionRetryCount(int count) {
		client.setMaxRetriesAndTimeout(count, 1500);
	}

	public <T> void get(String url, AjaxCallBack<T> callBack) {
		client.get(url, new Handler(callBack));
	}

	public <T> void post(String url, HttpEntity entity, String contentType, AjaxCallBack<T> callBack) {
		client.post(null, url, entity, contentType, new Handler(callBack));
	}

	/** Handlers of requests under way: android-async-http holds them only weakly until they finish. */
	private static final Set<Handler> pending = Collections.synchronizedSet(new HashSet<Handler>());

	private static final class Handler extends AsyncHttpResponseHandler {
		private final AjaxCallBack callBack;

		Handler(AjaxCallBack callBack) {
			this.callBack = callBack;
			pending.add(this);
		}

		@Override
		public void onFinish() {
			pending.remove(this);
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] body) {
			callBack.onSuccess(body == null ? null : new String(body, Charset.forName(getCharset())));
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
			callBack.onFailure(error, error == null ? null : error.getMessage());
		}
	}
}
