/*
 * Parses a purchase-record response into a BuyRememberAll: four order counts come from the top
 * level and each element of list becomes a BuyRemember with quantity, order status, order id,
 * image, name, price, product id and supplier id. The whole result is null unless resultCode is
 * "01".
 */
package com.cylalix.virtualmall.net;

import android.content.Context;

import com.cylalix.virtualmall.bean.BuyRemember;
import com.cylalix.virtualmall.bean.BuyRememberAll;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求购买记录
 */
public final class BuyRememberRequest extends ApiRequest{
	public BuyRememberRequest(Context context, String url) {
		super(context, url);
	}
	
	/**
	 * Returns null only when the list field is missing; an empty array gives an empty list, and
	 * non-object entries are dropped.
	 */
	private static List<BuyRemember> parseRememberList(JSONArray jsonArray){
		if (jsonArray != null) {
			List<BuyRemember> list = new ArrayList<BuyRemember>();
			for(int i = 0; i < jsonArray.length(); i++){
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				if (jsonObject != null) {
					BuyRemember buyRemember = new BuyRemember();
					buyRemember.setBuyCount(jsonObject.optString("number")); //购买数量
					buyRemember.setDealType(jsonObject.optString("flow_status")); //订单状态
					buyRemember.setOrderID(jsonObject.optString("order_id")); //订单ID
					buyRemember.setShopIcon(jsonObject.optString("image_url")); //商品图片
					buyRemember.setShopName(jsonObject.optString("prod_name")); //商品名称
					buyRemember.setShopPrice(jsonObject.optString("total_fee")); //商品价格
					buyRemember.setProd_id(jsonObject.optString("prod_id")); //商品的id
					buyRemember.setMerchant_id(jsonObject.optString("merchant_id")); //供应商的id
					list.add(buyRemember);
				}
			}
			return list;
		}
		return null;
	}

	@Override
	protected Object parse(String json) {
		BuyRememberAll rememberAll = null;
		// The raw body is printed to standard output before any check, even when it is null.
		System.out.println("------------------------------\n"+json);
		if ((json != null)) {
			JSONObject jsonObject = DataUtils.stringToJsonObject(json);
			if((jsonObject != null) && jsonObject.optString("resultCode").equals("01")) {
				rememberAll = new BuyRememberAll();
				// Counts are copied as strings without numeric checks; a missing field becomes an
				// empty string.
				rememberAll.setErrorNum(jsonObject.optString("errorNumber"));
				rememberAll.setSucessNum(jsonObject.optString("sucessNumber"));
				rememberAll.setSumNum(jsonObject.optString("sumNumber"));
				rememberAll.setWaitNum(jsonObject.optString("waitNumber"));
				rememberAll.setBuys(parseRememberList(jsonObject.optJSONArray("list")));
			}
		}
		return rememberAll;
	}
}
