/*
 * Parses a response into one Advert when status is "0" and an item object exists; every other case
 * returns null.
 */
package com.cylalix.virtualmall.net;

import android.content.Context;

import com.cylalix.virtualmall.bean.Advert;
import com.cylalix.virtualmall.cache.RemoteLoader;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class AdvertParser extends RemoteLoader {
	@Override
	protected final Object parse(final String content) {
		JSONObject rootObj = DataUtils.stringToJsonObject(content);
		if (null != rootObj) {
			final String status = rootObj.optString("status");
			if ("0".equals(status)) {
				JSONObject json = rootObj.optJSONObject("item");
				if (json == null) {
					return null;
				}
				Advert ad = new Advert();
				// Missing keys become 0 for time and "" for the text fields rather than null; the
				// JSON key adv_name fills advName.
				ad.time = json.optInt("time");
				ad.description = json.optString("description");
				ad.link = json.optString("link");
				ad.advName = json.optString("adv_name");
				ad.status = json.optString("status");
				ad.type = json.optString("type");
				ad.img = json.optString("img");
				return ad;
			}
		}
		return null;
	}

	public AdvertParser(Context context, String url) {
		super(context, url);
	}
}
