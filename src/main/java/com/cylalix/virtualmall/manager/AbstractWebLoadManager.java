/*
 * Base for loaders that send a GET, or a POST with an entity, through FinalHttp and hand the reply
 * text to a subclass parser on an AsyncTask. Set the listener before calling startManager, because
 * OnStart, OnError, OnPaserComplete and OnCancel go only to a listener already set. A successful
 * reply may be re-decoded with the configured encoding before parsing. A failure picks a message
 * from the net_error string array by exception type.
 */
package com.cylalix.virtualmall.manager;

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
	
	protected Context mContext;
	private String mUrl;
	private FinalHttp mFinalHttp;
	private OnWebLoadListener<T> mOnWebLoadListener;
	private String mEncoding;
	
	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param url
	 */
	public AbstractWebLoadManager(Context context, String url) {
		mUrl = url;
		mFinalHttp = new FinalHttp();
		mFinalHttp.configTimeout(30 * 1000);
		mFinalHttp.configRequestExecutionRetryCount(0);
		mContext = context;
		// A null encoding makes stateOKPaser parse the reply text as it arrived, without
		// re-decoding.
		mEncoding = null;
	}
	
	public AbstractWebLoadManager(Context context, String url, String encoding){
		mUrl = url;
		mFinalHttp = new FinalHttp();
		mFinalHttp.configTimeout(30 * 1000);
		mFinalHttp.configRequestExecutionRetryCount(0);
		mContext = context;
		mEncoding = encoding;
	}

	/**
	 * 启动管理器
	 */
	public void startManager() {
		if (mOnWebLoadListener != null)
			mOnWebLoadListener.OnStart();
		mFinalHttp.get(mUrl, ajaxCallBack);
	}
	
	public void startManager(HttpEntity httpEntity) {
		if (mOnWebLoadListener != null)
			mOnWebLoadListener.OnStart();
		mFinalHttp.post(mUrl, httpEntity, null, ajaxCallBack);
	}
	/**
	 * 设置监听器
	 * 
	 * @param onWebLoadListener
	 */
	public void setManagerListener(OnWebLoadListener<T> onWebLoadListener) {
		mOnWebLoadListener = onWebLoadListener;
	}
	
	private AjaxCallBack ajaxCallBack = new AjaxCallBack() {

		@Override
		public void onSuccess(Object t) {
			super.onSuccess(t);
			if (t != null) {
				// A null reply skips parsing, so the listener gets neither OnPaserComplete nor
				// OnError.
				stateOKPaser(t.toString());
			}
		}

		@Override
		public void onFailure(Throwable t, String strMsg) {
			super.onFailure(t, strMsg);
			if (t != null && mOnWebLoadListener != null) {
				int err;
				// Index into R.array.net_error: 1 for an HTTP status error, 2 for a connection
				// failure, 0 for anything else, so the array needs at least three entries.
				if (t instanceof HttpResponseException) {
					err = 1;
				} else if (t instanceof ConnectException) {
					err = 2;
				} else {
					err = 0;
				}
				mOnWebLoadListener.OnError(mContext.getResources()
						.getStringArray(R.array.net_error)[err]);
			}
		}
	};
	
	/**
	 * 处理返回成功目标
	 */
	private void stateOKPaser(String data) {
		if(mEncoding == null){
			String json = new String(data);
			startJsonPaser(json);
		} else {
			try {
				// Encodes the text with the platform default charset and decodes those bytes as
				// mEncoding; an unknown encoding only prints the stack trace, and no listener
				// callback follows.
				String json = new String(data.getBytes(), mEncoding);
				startJsonPaser(json);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 开始处理json数据
	 */
	protected void startJsonPaser(String json) {
		// Each reply gets a new task because an AsyncTask instance can execute only once.
		new JSONPaserTask().execute(json);
	}
	
	/**
	 * json解析
	 * 
	 * @param json
	 * @return
	 */
	protected abstract T paserJSON(String json);

	private class JSONPaserTask extends AsyncTask<String, Void, T> {

		@Override
		protected T doInBackground(String... params) {
			// Runs on a background thread, so paserJSON implementations must not touch views.
			return paserJSON(params[0]);
		}

		@Override
		protected void onPostExecute(T result) {
			// Runs on the main thread; a null parse result is still delivered to the listener.
			if (mOnWebLoadListener != null)
				mOnWebLoadListener.OnPaserComplete(result);
			super.onPostExecute(result);
		}

		@Override
		protected void onCancelled() {
			if (mOnWebLoadListener != null)
				mOnWebLoadListener.OnCancel();
			super.onCancelled();
		}

	}

	public static interface OnWebLoadListener<T> {
		public void OnStart();

		public void OnError(String msg);

		public void OnPaserComplete(T t);

		public void OnCancel();

	}

}
