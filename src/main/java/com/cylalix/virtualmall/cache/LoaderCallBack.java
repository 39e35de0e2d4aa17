/*
 * Receives the HTTP result of a RemoteLoader request and hands it back to that loader. Failures
 * become a message picked from a string array and passed to the loader's listener. Successes are
 * turned into text and given to deliver for background parsing.
 */
package com.cylalix.virtualmall.cache;

import com.cylalix.virtualmall.R;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;

import org.apache.http.client.HttpResponseException;

final class LoaderCallBack extends AjaxCallBack {

	final RemoteLoader owner;
	
	LoaderCallBack(RemoteLoader owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		
		if (t != null && owner.listener != null) {
			// Index into R.array.error: 1 for an HTTP status error, 2 for a failed connection, 0
			// for any other throwable, so the array needs at least three entries.
			int index = 0;
			if (t instanceof HttpResponseException) {
				index = 1;
			} else if (t instanceof ConnectException) {
				index = 2;
			}
			String[] error = owner.context.getResources().getStringArray(R.array.error);
			owner.listener.onFailure(error[index]);
		}
	}
	
	@Override
	public final void onSuccess(Object t) {
		super.onSuccess(t);
		
		if (t != null) {
			String response = t.toString();
			if (owner.charset == null) {
				String string = new String(response);
				owner.deliver(string);
			} else {
				try {
					// With a charset set, the text is encoded with the platform default and
					// decoded again with that charset.
					String s = new String(response.getBytes(), owner.charset);
					owner.deliver(s);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
