/*
 * Parses a purchase-record reply into BuyRememberAll. With resultCode "01" it copies the error,
 * success, total and waiting counts as strings. It then builds a BuyRemember for each object in
 * the list array, with count, flow status, order, image, name, fee, product id and merchant id.
 * Any other code, a null reply or unparsed JSON gives null.
 */
package com.cylalix.virtualmall.manager;

import android.content.Context;

import com.cylalix.virtualmall.bean.BuyRemember;
import com.cylalix.virtualmall.bean.BuyRememberAll;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyRememberManager extends
		AbstractWebLoadManager<BuyRememberAll> {

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param url
	 */
	public BuyRememberManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected BuyRememberAll paserJSON(String json) {
		// Prints the raw reply to standard output on the parsing thread, before the null check, so
		// a null reply prints as "null".
		System.out.println("------------------------------\n"+json);
		return (json != null ? parseBuy(json) : null);
	}

	/**
	 * 解析购买记录
	 * 
	 * @param json
	 * @return
	 */
	private BuyRememberAll parseBuy(String json) {
		JSONObject obj = DataUtils.stringToJsonObject(json);
		BuyRememberAll buyRememberAll = null;
		if (obj != null) {
			String status = obj.optString("resultCode");
			if (status.equals("01")) {
				buyRememberAll = new BuyRememberAll();
				buyRememberAll.setErrorNum(obj.optString("errorNumber"));
				buyRememberAll.setSucessNum(obj.optString("sucessNumber"));
				buyRememberAll.setSumNum(obj.optString("sumNumber"));
				buyRememberAll.setWaitNum(obj.optString("waitNumber"));
				JSONArray array = obj.optJSONArray("list");
				// A missing list array leaves buys null while the counts are still set; an empty
				// array gives an empty list.
				buyRememberAll.setBuys(parseShop(array));
			}
		}
		return buyRememberAll;
	}

	/**
	 * 解析商品列表
	 * 
	 * @param array
	 * @return
	 */
	private static List<BuyRemember> parseShop(JSONArray array) {
		if (array != null) {
			List<BuyRemember> list = new ArrayList<BuyRemember>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.optJSONObject(i);
				// Entries that are not JSON objects are skipped, so the list can be shorter than
				// the array.
				if (o != null) {
					BuyRemember buy = new BuyRemember();
					buy.setBuyCount(o.optString("number"));
					buy.setDealType(o.optString("flow_status"));
					buy.setOrderID(o.optString("order_id"));
					buy.setShopIcon(o.optString("image_url"));
					buy.setShopName(o.optString("prod_name"));
					buy.setShopPrice(o.optString("total_fee"));
					buy.setProd_id(o.optString("prod_id"));
					buy.setMerchant_id(o.optString("merchant_id"));
					list.add(buy);
				}
			}
			return list;
		}
		return null;
	}

}
