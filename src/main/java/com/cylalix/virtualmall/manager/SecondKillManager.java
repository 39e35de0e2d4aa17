/*
 * Reduces a flash-sale reply to "secuess" or "badly", or to null when the reply is null or no JSON
 * object can be read; callers must match these exact spellings.
 */
package com.cylalix.virtualmall.manager;

import android.content.Context;

import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public class SecondKillManager extends AbstractWebLoadManager<String> {

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param url
	 */
	public SecondKillManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected String paserJSON(String json) {
		return (json != null ? parseKill(json) : null);
	}

	/**
	 * 解析秒杀
	 * 
	 * @param json
	 * @return
	 */
	private String parseKill(String json) {
		JSONObject obj = DataUtils.stringToJsonObject(json);
		String return_str = null;
		if (obj != null) {
			String s = obj.optString("resultCode");
			String kill = obj.optString("canLimitSpike");
			// Both conditions are needed: resultCode "01" with canLimitSpike other than "1", or
			// the reverse, gives "badly".
			if (s.equals("01") && kill.equals("1")) {
				return_str = "secuess";
			} else {
				return_str = "badly";
			}
		}
		return return_str;
	}

}
