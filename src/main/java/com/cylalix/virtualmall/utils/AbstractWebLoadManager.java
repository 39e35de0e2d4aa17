/*
 * Wraps a FinalHttp GET or POST to a fixed URL and turns the response text into a typed result on
 * a background thread. A subclass supplies paserJSON, and callers set a listener and then call
 * startManager. The flow runs from OnStart through the HTTP call and ajaxCallBack, then optional
 * re-decoding in stateOKPaser, then JSONPaserTask, which runs paserJSON off the main thread and
 * hands its result to OnPaserComplete.
 */
package com.cylalix.virtualmall.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.cylalix.virtualmall.R;
import com.cylalix.wicity.core.afinal.FinalHttp;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpResponseException;

public abstract class AbstractWebLoadManager<T> {

	public interface OnWebLoadListener<T> {

		public void OnStart();

		public void OnError(String error);

		public void OnCancel();

		public void OnPaserComplete(T t);
	}

	private FinalHttp mFinalHttp;

	private OnWebLoadListener<T> mOnWebLoadListener;

	// 请求的 url
	private String mUrl;

	// 编码方式，不为空时先按此编码转换再解析
	private String mEncoding;

	// 将上下文再次保存起来
	protected Context mContext;

	// FinalHttp网络请求组件的回调方法
	private AjaxCallBack ajaxCallBack = new AjaxCallBack() {
		@Override
		public void onFailure(Throwable t, String strMsg) {
			super.onFailure(t, strMsg);
			// A failure with no Throwable or no listener is dropped. The message comes from the
			// net_error array: index 1 for HttpResponseException, 2 for ConnectException and 0
			// otherwise, so the array needs at least three entries.
			if (t != null && mOnWebLoadListener != null) {
				// 回调错误
				int index = 0;
				if (t instanceof HttpResponseException) {
					index = 1;
				} else if (t instanceof ConnectException) {
					index = 2;
				}

				mOnWebLoadListener.OnError(mContext.getResources()
						.getStringArray(R.array.net_error)[index]);
			}
		}

		@Override
		public void onSuccess(Object t) {
			super.onSuccess(t);
			// A null body ends the request here with no callback, so the listener sees OnStart but
			// never a result or an error.
			if (t != null) {
				// 请求成功 再次裁解析
				stateOKPaser(t.toString());
			}
		}
	};

	public AbstractWebLoadManager(Context context, String url) {
		mUrl = url;
		mFinalHttp = new FinalHttp();
		mFinalHttp.configTimeout(30000);
		mFinalHttp.configRequestExecutionRetryCount(0);
		mContext = context;
		mEncoding = null;
	}

	public AbstractWebLoadManager(Context context, String url, String encoding) {
		mUrl = url;
		mFinalHttp = new FinalHttp();
		mFinalHttp.configTimeout(30000);
		mFinalHttp.configRequestExecutionRetryCount(0);
		mContext = context;
		mEncoding = encoding;
	}

	/**
	 * 启动网络访问线程
	 */
	public void startManager() {
		if (mOnWebLoadListener != null) {
			mOnWebLoadListener.OnStart();
		}
		mFinalHttp.get(mUrl, ajaxCallBack);
	}

	/**
	 * 启动网络访问线程(post)
	 */
	public void startManager(HttpEntity httpEntity) {
		if (mOnWebLoadListener != null) {
			mOnWebLoadListener.OnStart();
		}
		mFinalHttp.post(mUrl, httpEntity, null, ajaxCallBack);
	}

	/**
	 * 设置 监听的方法
	 * 
	 * @param listener
	 */
	public void setManagerListener(OnWebLoadListener<T> listener) {
		mOnWebLoadListener = listener;
	}

	/**
	 * 数据状态回去OK的解析再次确定
	 * 
	 * @param data
	 */
	private void stateOKPaser(String data) {
		// With no encoding, the text is parsed as received. Otherwise it is turned into bytes with
		// the platform default charset and re-read as mEncoding. An unknown encoding name only
		// prints the stack trace, so the listener gets neither a result nor an error.
		if (mEncoding == null) {
			String json = new String(data);
			startJsonPaser(json);
			return;
		}
		try {
			String json = new String(data.getBytes(), mEncoding);
			startJsonPaser(json);
		} catch (UnsupportedEncodingException e) {
			// 转码解析出现异常
			e.printStackTrace();
		}
	}

	/**
	 * 启动 json 解析
	 * 
	 * @param data
	 */
	protected void startJsonPaser(String data) {
		new JSONPaserTask().execute(data);
	}

	/**
	 * 启动提供的解析方法
	 * 
	 * @param data
	 * @return
	 */
	protected abstract T paserJSON(String data);

	/**
	 * 解析JSON的异步方法
	 * 
	 */
	private class JSONPaserTask extends AsyncTask<String, Void, T> {

		@Override
		protected T doInBackground(String... arg0) {
			// Runs on the AsyncTask worker thread, so paserJSON must not touch views. Its return
			// value, null included, goes unchanged to onPostExecute on the main thread.
			return paserJSON(arg0[0]);
		}

		@Override
		protected void onPostExecute(T result) {
			if (mOnWebLoadListener != null) {
				mOnWebLoadListener.OnPaserComplete(result);
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onCancelled() {
			if (mOnWebLoadListener != null) {
				mOnWebLoadListener.OnCancel();
			}
			super.onCancelled();
		}
	}

}
