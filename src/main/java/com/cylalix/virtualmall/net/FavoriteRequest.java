/*
 * Wraps a favorite-action response in a FavoriteBean holding its message and status without
 * checking the status, so callers must inspect it.
 */
package com.cylalix.virtualmall.net;

import android.content.Context;
import android.util.Log;

import com.cylalix.virtualmall.bean.FavoriteBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class FavoriteRequest extends ApiRequest {

	public FavoriteRequest(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Object parse(String json) {
		FavoriteBean favoriteBean = null;
		// String.valueOf turns a null body into the text "null" so the log call gets a non-null
		// message.
		Log.e("json", String.valueOf(json));
	    if ((json != null)) {
			JSONObject jsonObject = DataUtils.stringToJsonObject(json);
			if(jsonObject != null) {
				favoriteBean = new FavoriteBean();
				favoriteBean.setMessage(jsonObject.optString("message"));
				favoriteBean.setStatus(jsonObject.optString("status"));
				
		    }
		}
		return favoriteBean;
	}

}
