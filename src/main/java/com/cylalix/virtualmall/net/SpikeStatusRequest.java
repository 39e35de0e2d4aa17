/*
 * Reduces a flash-sale status response to a marker string: "secuess" only when resultCode is "01"
 * and canLimitSpike is "1", otherwise "badly", and null when the body is null or not a JSON
 * object.
 */
package com.cylalix.virtualmall.net;

import android.content.Context;

import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * 秒杀状态
 */
public final class SpikeStatusRequest extends ApiRequest {

	public SpikeStatusRequest(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Object parse(String json) {
		
		if ((json != null )) {
			JSONObject jsonObject = DataUtils.stringToJsonObject(json);
			if(jsonObject != null) {
				String resultCode=jsonObject.optString("resultCode");
				String canLimitSpike=jsonObject.optString("canLimitSpike");
				if(resultCode.equals("01")&&canLimitSpike.equals("1")){	
					json="secuess";
				}else{
					json="badly";
				}
			}else{
				json=null;
			}
		}else{
			json=null;
		}
		return json;
	}
}
