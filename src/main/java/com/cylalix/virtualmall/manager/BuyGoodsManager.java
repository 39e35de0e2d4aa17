/*
 * Turns an order-creation reply into a BuyResult whose status is the resultCode. Code "01" with a
 * nested result of "000000" also sets the order id. Any other code sets a fixed failure message.
 * Null comes back only when the reply is null or not a JSON object.
 */
package com.cylalix.virtualmall.manager;

import android.content.Context;

import com.cylalix.virtualmall.bean.BuyResult;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public class BuyGoodsManager extends AbstractWebLoadManager<BuyResult> {

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param url
	 */
	public BuyGoodsManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected BuyResult paserJSON(String json) {
		return (json != null ? parseResult(json) : null);
	}

	/**
	 * 解析结果
	 * 
	 * @param json
	 * @return
	 */
	private BuyResult parseResult(String json) {
		JSONObject obj = DataUtils.stringToJsonObject(json);
		BuyResult result = null;
		if (obj != null) {
			result = new BuyResult();
			String code = obj.optString("resultCode");
			result.setStatus(code);
			// Code "01" with a missing createOrderReturn or another result leaves both order
			// number and message unset.
			if (code.equals("01")) {
				JSONObject res = obj.optJSONObject("createOrderReturn");
				if (res != null && res.optString("result").equals("000000")) {
					result.setOrderNum(res.optString("orderId"));
				}
			} else {
				result.setMessage("购买失败！");
			}
		}
		return result;
	}

}
