/*
 * Parses a seckill response into a TimeSeckillBean holding up to three goods lists, one each for
 * the afterGoods, beforeGoods and currentGoods arrays. No status field is checked. paserJSON
 * returns null only when the body cannot be turned into a JSON object; otherwise it returns a
 * bean, and sets a list only for an array that is present and non-empty. getShopList maps each
 * element to a ShopBean, and translateDate turns the millisecond start and end times into text.
 */
package com.cylalix.virtualmall.manager;

import android.content.Context;

import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.bean.TimeSeckillBean;
import com.cylalix.wicity.core.DataUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TimeSecKillManager extends
        com.cylalix.virtualmall.utils.AbstractWebLoadManager<TimeSeckillBean> {

    public TimeSecKillManager(Context context, String url) {
        super(context, url);
    }

    @Override
    protected TimeSeckillBean paserJSON(String json) {
    	
    	JSONObject obj = DataUtils.stringToJsonObject(json);
        if (obj != null) {
        	TimeSeckillBean bean = new TimeSeckillBean();
        	JSONArray afterGoods_array = obj.optJSONArray("afterGoods");
        	JSONArray beforeGoods_array = obj.optJSONArray("beforeGoods");
        	JSONArray currentGoods_array = obj.optJSONArray("currentGoods");
        	if(afterGoods_array != null && afterGoods_array.length() > 0){
        		List<ShopBean> afterGoods_list = getShopList(afterGoods_array);
        		bean.setAfterGoods(afterGoods_list);
        	}
        	if(beforeGoods_array != null && beforeGoods_array.length() > 0){
        		List<ShopBean> beforeGoods_list = getShopList(beforeGoods_array);
        		bean.setBeforeGoods(beforeGoods_list);
        	}
        	//正在进行的秒杀
        	if(currentGoods_array != null && currentGoods_array.length() > 0){
        		List<ShopBean> currentGoods_list = getShopList(currentGoods_array);
        		bean.setCurrentGoods(currentGoods_list);
        	}
        	
        	return bean;
        }
        return null;
    }
    
    /**
     * 获取shopbean信息
     */
    private List<ShopBean> getShopList(JSONArray array){
    	// Returns an empty list when every element of the array is null.
    	List<ShopBean> list = new ArrayList<ShopBean>();
		for(int i=0;i<array.length();i++){
			JSONObject item = array.optJSONObject(i);
			ShopBean bean = new ShopBean();
			if(item != null){
				
		        bean.setShopid(item.optString("goodsId"));
				bean.setShopname(item.optString("goodsName"));
				bean.setShopprice(item.optString("mallPrice"));
				bean.setOldprice(item.optString("marketPrice"));
				bean.setSalenum(item.optString("sales"));
				bean.setSupportname(item.optString("brandId"));
				// optLong gives 0 for a missing time, which formats as the epoch instant, e.g.
				// "1970-01-01 00:00:00" in a UTC zone.
				bean.setBegintime(translateDate(item.optLong("startTime")));
				bean.setEndtime(translateDate(item.optLong("endTime")));                     				

				//商超图片
                JSONArray img_array = item.optJSONArray("ecmUploadedFileList");
                if(img_array != null && img_array.length() > 0){
                	StringBuffer sb = new StringBuffer();
                	for(int j=0;j<img_array.length();j++){
                		sb.append(img_array.optJSONObject(j).optString("imgPath"));
                		if(j!=img_array.length()-1){//最后一个之后不加分隔符
                			sb.append("&&&");
                		}
                	}
                	bean.setUrl(sb.toString());
                }
                
                // stockNumber is read as an int, so a missing value becomes "0" rather than "".
                bean.setRemainder(String.valueOf(item.optInt("stockNumber")));
              //活动参与人数
                bean.setHuoDongCount(item.optString("buyNumber"));
                bean.setColumnPrize(item.optString("columnPrize"));
			
				list.add(bean);
			}
		}
    	return list;
    }
    
    /**
     * 将毫秒时间戳转换成时间格式
     */
    private String translateDate(long date){
    	String str = "";
    	try{
    		// A new formatter is made on each call, and the pattern is applied in the device's
    		// default time zone.
    		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 	// format accepts the autoboxed Long as a Number; on any exception the empty string set
		 	// above is returned.
		 	str = format.format(date);
    	}catch (Exception e) {
			e.printStackTrace();
		}
    	return str;
    }
}
