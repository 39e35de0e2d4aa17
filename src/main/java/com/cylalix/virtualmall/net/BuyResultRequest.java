/*
 * Reads the outcome of placing an order into a BuyResult whose status is the raw resultCode.
 */
package com.cylalix.virtualmall.net;

import android.content.Context;

import com.cylalix.virtualmall.bean.BuyResult;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class BuyResultRequest extends ApiRequest {
	public BuyResultRequest(Context context, String url) {
		super(context, url);	
	}

	@Override
	protected Object parse(String json) {
		BuyResult buyResultBean = null;
		if ((json != null)) {
			JSONObject jsonObject = DataUtils.stringToJsonObject(json);
			if(jsonObject != null) {
				buyResultBean = new BuyResult();
				String  status=jsonObject.optString("resultCode");
				buyResultBean.setStatus(status);
				
				// With resultCode "01" the order number is filled in only when createOrderReturn's
				// result is "000000"; any other resultCode sets a fixed purchase-failed message
				// instead.
				if(status.equals("01")){
					JSONObject  object=jsonObject.optJSONObject("createOrderReturn");
					String mess=object.optString("result");
					if(mess.equals("000000")){
						buyResultBean.setOrderNum(object.optString("orderId"));	 
					}
				
				} else {
					String mess = "购买失败！";
					buyResultBean.setMessage(mess);
				}
				
				
		    }
		}
		// Null only when the body is null or not a JSON object.
		return buyResultBean;
	}

}
