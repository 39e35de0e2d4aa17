package com.cylalix.wicity.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataUtils {

	/** The JSON object in the text, or null when the text is null or not a JSON object. */
	public static JSONObject stringToJsonObject(String text) {
		if (text == null) {
			return null;
		}
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			return null;
		}
	}
}
