/*
 * Loads the first page of group-buy goods and records a page visit on creation. The static helpers
 * serve the callbacks: parseGoodsList turns the response array into ShopBean objects, formatTime
 * renders their time fields, and joinGroup sends a join request whose result goes to
 * GroupBuyCallback together with the bean and its row view.
 */
package com.cylalix.virtualmall.activity;

import com.cylalix.virtualmall.utils.IpUtils;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.AppIdUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.cache.WicityHelper;
import com.cylalix.virtualmall.widget.AutoLoadListView;
import com.cylalix.virtualmall.net.GoodsListRequest;
import com.cylalix.virtualmall.net.ResultCodeRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupPurchaseActivity extends BaseFragmentActivity {
	AutoLoadListView listView;
	private String[] imageUrls = {
		"http://203.0.113.20:17090/sctravelcms/icon/3/52521db9e4b08efed03dc53f_d.jpg",
		"http://203.0.113.20:17090/sctravelcms/icon/3/52521db9e4b08efed03dc54b_d.jpg",
		"http://203.0.113.20:17090/sctravelcms/icon/3/52521dbae4b08efed03dc55d_d.jpg",
		"http://203.0.113.20:17090/sctravelcms/icon/3/52521dc3e4b08efed03dc583_d.jpg"
	};
	
	private String[]dates={"2014-03-08 14:39:00","2014-03-07 17:28:00","2014-03-06 15:00:00","2014-02-25 18:00:00"};
	
	Handler handler = new GroupPurchaseHandler(this);
	
	/**
	 * Formats epoch milliseconds in the default time zone with the pattern shown; any exception
	 * yields an empty string.
	 */
	static String formatTime(long time){
		String date;
		try{
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			date = df.format(time);
		}catch(Exception e){
			e.printStackTrace();
			date = "";
		}
		return date;
	}
	
	// Turns the goods JSON array into beans; image paths are joined with "&&&"
	static List<ShopBean> parseGoodsList(GroupPurchaseActivity activity, JSONArray array){
		List<ShopBean> list = new ArrayList<ShopBean>();
		for(int i = 0; i < array.length(); i++){
			JSONObject object = array.optJSONObject(i);
			ShopBean bean = new ShopBean();
			// Entries that are not JSON objects are skipped, so the list can be shorter than the
			// array. Missing text fields become empty strings through optString, missing times
			// become 0 before formatting, and url stays unset when there are no images.
			if(object != null){
				bean.setShopid(object.optString("goodsId"));
				bean.setShopname(object.optString("goodsName"));
				bean.setShopprice(object.optString("mallPrice"));
				bean.setOldprice(object.optString("marketPrice"));
				bean.setSalenum(object.optString("sales"));
				bean.setSupportname(object.optString("brandId"));
				bean.setBegintime(formatTime(object.optLong("startTime")));
				bean.setEndtime(formatTime(object.optLong("endTime")));
				JSONArray images = object.optJSONArray("ecmUploadedFileList");
				if(images != null && images.length() > 0){
					StringBuffer buffer = new StringBuffer();
					for(int j = 0; j < images.length(); j++){
						buffer.append(images.optJSONObject(j).optString("imgPath"));
						// The separator goes only between paths; e.g. a.jpg and b.jpg become
						// a.jpg&&&b.jpg.
						if(j != images.length() - 1){
							buffer.append("&&&");
						}
					}
					bean.setUrl(buffer.toString());
				}
				bean.setJoinnum(object.optString("joinNumber"));
				bean.setColumnPrize(object.optString("columnPrize"));
				list.add(bean);
			}
		}
		return list;
	}
	
	/**
	 * Always requests one unit for the stored user id, and passes the bean and view on to
	 * GroupBuyCallback.
	 */
	static void joinGroup(GroupPurchaseActivity activity, ShopBean bean, TextView view){
		String userId = WicityHelper.getInstance(activity.getActivity()).getUserId();
		String url = IpUtils.JAVA_IP + "joinColumn.action?prizeId="
				+ bean.getShopid() + "&userId=" + userId + "&prizeNumber=1";
		ResultCodeRequest request = new ResultCodeRequest(activity.getActivity(), url);
		request.listener = new GroupBuyCallback(activity, bean, view);
		request.load();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.normal_list_layout);
		listView = (AutoLoadListView) findViewById(R.id.listView);
		// Only page 1 with 20 items is requested here; GroupPurchaseCallback handles the response.
		GoodsListRequest loader = new GoodsListRequest(getActivity(),IpUtils.JAVA_IP + "getCategoryList2.action?pageNumber=1&pageSize=20");
		loader.listener = new GroupPurchaseCallback(this);
		loader.load();
		//商家方统计
		LocalPageCountUtil.sendLocalPage(
				getActivity(), AppIdUtils.virtualmallID,LocalPageCountUtil.getUrlData(getClass()
						.getName(), "", "团购商品"));
	}
}
