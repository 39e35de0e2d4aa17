/*
 * Returns a join reply's resultCode as a string, empty when the field is absent, or null when no
 * JSON object can be read.
 */
package com.cylalix.virtualmall.manager;

import android.content.Context;

import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public class GroupPurchaseJoinManager extends com.cylalix.virtualmall.utils.AbstractWebLoadManager<String> {

	public GroupPurchaseJoinManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected String paserJSON(String json) {
		JSONObject obj = DataUtils.stringToJsonObject(json);
		if (obj != null) {
			return obj.optString("resultCode");
		}
		return null;
	}

}
