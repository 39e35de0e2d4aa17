/*
 * Turns a delete reply into one string: the message when status is not "0", the item's state when
 * it is "0", and null for a null reply, unparsed JSON or a missing item.
 */
package com.cylalix.virtualmall.bean;

import android.content.Context;

import com.cylalix.virtualmall.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public class DeleteGoodsManager extends AbstractWebLoadManager<String>{

	public DeleteGoodsManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected String paserJSON(String json) {
		if (json != null) {
			JSONObject obj = DataUtils.stringToJsonObject(json);
			if (obj != null) {
				String status = obj.optString("status");
				// optString gives an empty string for a missing status, so a reply with no status
				// field also takes this branch and returns its message.
				if (!status.equals("0")) {
					return obj.optString("message");
				} else {
					JSONObject item = obj.optJSONObject("item");
					if (item != null)
						return item.optString("state");
				}
			}
		}
		return null;
	}
	
}
