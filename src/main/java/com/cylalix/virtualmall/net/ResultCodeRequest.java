/*
 * Extracts only the resultCode string from a response: a missing field gives an empty string, and
 * null is returned when the body does not parse as a JSON object.
 */
package com.cylalix.virtualmall.net;

import android.content.Context;

import com.cylalix.virtualmall.cache.RemoteLoader;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * 获取结果码
 */
public final class ResultCodeRequest extends RemoteLoader {

	public ResultCodeRequest(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object parse(String string) {
		JSONObject jsonObject = DataUtils.stringToJsonObject(string);
		return jsonObject != null ? jsonObject.optString("resultCode") : null;
	}

}
