/*
 * Parses one goods detail response into a ShopCollection: names, prices, brand and category ids,
 * description, images, sales, brand phone, and promotion fields such as action id, name, times,
 * limits and promotion price. Null is returned unless status is "0" and item is an object.
 */
package com.cylalix.virtualmall.net;

import android.content.Context;

import com.cylalix.virtualmall.bean.ShopCollection;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopCollectionDetailRequest extends ApiRequest {
	public ShopCollectionDetailRequest(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Object parse(String json) {
		ShopCollection bean = null;
		if ((json != null)) {
			JSONObject jsonObject = DataUtils.stringToJsonObject(json);
			if ((jsonObject != null) && jsonObject.optString("status").equals("0")) {
				JSONObject object = jsonObject.optJSONObject("item");
				if (object != null) {
					bean = new ShopCollection();
					bean.setShopID(object.optString("goods_id"));
					bean.setShopName(object.optString("goods_name"));
					bean.setShopPrice(object.optString("mall_price"));
					bean.setShopOldPrice(object.optString("market_price"));
					// Stock text comes from the top-level response, not from item; when it is
					// missing or empty the literal 有货 ("in stock") is used.
					bean.setIsStore(StringUtil.isNullOrEmpty(jsonObject.optString("onhand"))?"有货":jsonObject.optString("onhand"));
					bean.setShopSupplier(object.optString("brand_name"));
					bean.setCateID(object.optString("cate_id"));
					bean.setSupplierID(object.optString("brand_id"));
					bean.setGoodsDesc(object.optString("goods_introduce"));
					JSONArray jsonArray = object.optJSONArray("img_path");
                    List<String> list = null;
					// An absent or empty img_path leaves images null rather than an empty list.
					if(jsonArray != null && jsonArray.length() != 0){
						list = new ArrayList<String>();
						for(int i = 0; i < jsonArray.length(); i++){
							String string = jsonArray.optString(i);
							if(string != null){
								list.add(string);
							}
						}
					}
					bean.setImages(list);
					bean.setGoodsSale(object.optString("sales"));
					bean.setBrandPhone(object.optString("brand_phone"));
	                bean.setActionID(object.optString("action_id"));
	                bean.setActionName(object.optString("action_name"));
	                // Each flag is true only when the value reads as "1", so a JSON number 1 also
	                // counts but "true" does not.
	                bean.setTeJia(object.optString("is_tejia").equals("1"));
	                bean.setTuanGou(object.optString("is_tuangou").equals("1"));
	                bean.setMiaoSha(object.optString("is_miaosha").equals("1"));
	                bean.setAction_describe(object.optString("action_describe"));
	                // Numeric fields use optInt, so missing or non-numeric values become 0.
	                bean.setPromotion_count(object.optInt("promotion_count"));
	                bean.setActionStartTime(object.optString("action_starttime"));
					bean.setActionEndTime(object.optString("action_endtime"));
					bean.setLimit_count(object.optInt("limit_count"));
					bean.setSys_count(object.optInt("glob_allow_count"));
					bean.setPromotion_price(object.optString("promotion_price"));
				}
			}
		}
		return bean;
	}
}
