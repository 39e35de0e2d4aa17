/*
 * Runs an ApiRequest's parse on a background thread and hands the result to its listener on the
 * main thread.
 */
package com.cylalix.virtualmall.net;

import android.os.AsyncTask;

final class ParseTask extends AsyncTask{
	final ApiRequest request;
	
	ParseTask(ApiRequest request) {
		super();
		this.request = request;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The cast holds because parseInBackground passes a String[] as the varargs array itself.
		String[] args = (String[]) params;
		return this.request.parse(args[0]);
	}

	@Override
	protected final void onCancelled() {
		if (this.request.listener != null) this.request.listener.onFinish();
		super.onCancelled();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// onSuccess is called even when parse returned null; onFinish is reached only through
		// cancellation.
		if (this.request.listener != null) this.request.listener.onSuccess(result);
		super.onPostExecute(result);
	}
}
