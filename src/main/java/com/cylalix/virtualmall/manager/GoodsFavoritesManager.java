/*
 * Wraps a favorites reply in a FavoriteBean holding its message and status strings, without
 * checking the status; a null reply or unparsed JSON gives null.
 */
package com.cylalix.virtualmall.manager;

import android.content.Context;
import android.util.Log;

import com.cylalix.virtualmall.bean.FavoriteBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public class GoodsFavoritesManager extends
		AbstractWebLoadManager<FavoriteBean> {

	public GoodsFavoritesManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected FavoriteBean paserJSON(String json) {
		// Logs the raw reply at error level; String.valueOf prints "null" for a null reply.
		Log.e("json",String.valueOf(json));
		return (json != null ? parseFav(json) : null);
	}

	/**
	 * 解析状态
	 * 
	 * @param json
	 * @return
	 */
	private FavoriteBean parseFav(String json) {
		JSONObject obj = DataUtils.stringToJsonObject(json);
		FavoriteBean fav = null;
		if (obj != null) {
			fav = new FavoriteBean();
			fav.setMessage(obj.optString("message"));
			fav.setStatus(obj.optString("status"));
		}
		return fav;
	}
}
