/*
 * Runs a RemoteLoader's parse on a background thread and reports the parsed object to its listener
 * on the UI thread; if the task is cancelled the listener gets onFinish instead.
 */
package com.cylalix.virtualmall.cache;

import android.os.AsyncTask;

final class ParseTask extends AsyncTask<String, Void, Object> {

	final RemoteLoader owner;
		
		ParseTask(RemoteLoader owner) {
			this.owner = owner;
		}

		@Override
		protected final Object doInBackground(String... params) {
			// Only the first parameter is read; deliver passes exactly one string.
			String json = params[0];
			return owner.parse(json);
		}

		@Override
		protected final void onCancelled() {
			if (owner.listener != null) owner.listener.onFinish();
			super.onCancelled();
		}

		@Override
		protected final void onPostExecute(Object result) {
			if (owner.listener != null) owner.listener.onSuccess(result);
			super.onPostExecute(result);
		}
		
	}
