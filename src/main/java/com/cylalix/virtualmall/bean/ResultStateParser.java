/*
 * Turns a response body into one String: the item's state when status is "0", otherwise the
 * server's message.
 */
package com.cylalix.virtualmall.bean;

import android.content.Context;

import com.cylalix.virtualmall.net.ApiRequest;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class ResultStateParser extends ApiRequest {

	@Override
	protected final Object parse(final String content) {
		if (null != content) {
			JSONObject rootObj = DataUtils.stringToJsonObject(content);
			if (null != rootObj) {
				final String status = rootObj.optString("status");
				// A missing status reads as "" and takes the message branch; status "0" without an
				// item object returns null.
				if (status.equals("0")) {
					JSONObject json = rootObj.optJSONObject("item");
					if (json != null) {
						return json.optString("state");
					}
				} else {
					return rootObj.optString("message");
				}

			}
		}
		return null;
	}

	public ResultStateParser(Context context, String url) {
		super(context, url);
	}
}
