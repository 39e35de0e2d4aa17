/*
 * Parses a goods-list JSON response into ShopBean objects for display. paserJSON requires a
 * parsable body whose status is "0" and whose item array is non-empty, and returns null otherwise.
 * Each non-null element becomes one bean, with its fields copied as raw strings and its image
 * paths joined into one string.
 */
package com.cylalix.virtualmall.manager;

import android.content.Context;

import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品列表接口解析
 */
public class ShopManager extends com.cylalix.virtualmall.utils.AbstractWebLoadManager<List<ShopBean>> {

    public ShopManager(Context context, String url) {
        super(context, url);
    }

    @Override
    protected List<ShopBean> paserJSON(String json) {
    	JSONObject obj = DataUtils.stringToJsonObject(json);
        if (obj != null) {
            String status = obj.optString("status");
            obj.optString("message");
            if ("0".equals(status)) {
                JSONArray array = obj.optJSONArray("item");
                // An empty item array is treated like a missing one and yields null, not an empty
                // list.
                if(array != null && array.length() > 0){
                	int count = array.length();
                	List<ShopBean> list = new ArrayList<ShopBean>();
                	for(int i=0;i<count;i++){
                		JSONObject item = array.optJSONObject(i);
                		if(item != null){
                			ShopBean bean = new ShopBean();
                        	// Order is the 1-based index in the source array, so a null element
                        	// leaves a gap: with elements 0 and 2 present and 1 null, the orders
                        	// are 1 and 3.
                        	bean.setOrder(i+1);
                        	bean.setShopname(item.optString("goods_name"));
                        	bean.setOldprice(item.optString("market_price"));
                        	// onhand is stored unchanged, with no default for an empty value.
                        	bean.setRemainder(item.optString("onhand"));
                        	bean.setShopid(item.optString("goods_id"));
                        	
                        	bean.setShopprice(item.optString("mall_price"));
                        	bean.setSupportname(item.optString("brand_name"));
                      	
                        	//商超类型
                        	bean.setIs_tejia(item.optString("is_tejia"));
                        	bean.setIs_tuangou(item.optString("is_tuangou"));
                        	bean.setIs_miaosha(item.optString("is_miaosha"));
                        	
                        	//商超图片
                        	JSONArray img_array = item.optJSONArray("img_path");
                        	// Paths are joined into one string, e.g. a.jpg and b.jpg give
                        	// "a.jpg&&&b.jpg"; a missing or empty img_path leaves the URL unset.
                        	if(img_array != null && img_array.length() > 0){
                        		StringBuffer sb = new StringBuffer();
                        		for(int j=0;j<img_array.length();j++){
                        			sb.append(img_array.optString(j));
                        			if(j!=img_array.length()-1){//最后一个之后不加分隔符
                        				sb.append("&&&");
                        			}
                        		}
                        		bean.setUrl(sb.toString());
                        	}
                        	bean.setSalenum(item.optString("sales"));
                        	
                        	list.add(bean);
                		}
                	}
                	return list;
                }
            }
        }
        return null;
    }
}
