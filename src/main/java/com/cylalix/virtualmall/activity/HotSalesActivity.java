/*
 * Shows recommended goods for a category chosen with radio buttons. Category changes go to
 * CategoryCheckListener and row taps to HotSalesItemClickListener. loadRecommendList sends the
 * request for one category code and hands the parsed list to HotSalesCallback.
 */
package com.cylalix.virtualmall.activity;

import com.cylalix.virtualmall.utils.IpUtils;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.cmcc.wificity.plus.core.utils.AppIdUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.net.ShopListParser;

public class HotSalesActivity extends BaseFragmentActivity {
	
	ListView listView;
	private RadioGroup categoryGroup;
	HotSalesAdapter adapter;
	
	private String[] imageUrls = {
		"http://203.0.113.20:17090/sctravelcms/icon/3/52521db9e4b08efed03dc53f_d.jpg",
		"http://203.0.113.20:17090/sctravelcms/icon/3/52521db9e4b08efed03dc54b_d.jpg",
		"http://203.0.113.20:17090/sctravelcms/icon/3/52521dbae4b08efed03dc55d_d.jpg",
		"http://203.0.113.20:17090/sctravelcms/icon/3/52521dc3e4b08efed03dc583_d.jpg"
	};
	
	/**
	 * Each call starts a new request, with the code appended exactly as given.
	 */
	final void loadRecommendList(String code){
		ShopListParser parser = new ShopListParser(getActivity(),IpUtils.PHP_IP + "app=goods&act=getRecommendList&code=" + code);
		parser.listener = new HotSalesCallback(this);
		parser.load();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hot_sales_main);
		categoryGroup = (RadioGroup) findViewById(R.id.category_group);
		listView = (ListView) findViewById(R.id.listView);
		// The default is checked before the change listener is attached, so no callback fires;
		// that is why the JRPH list is loaded explicitly below.
		categoryGroup.check(R.id.jrph_category);
		categoryGroup.setOnCheckedChangeListener(new CategoryCheckListener(this));
		listView.setOnItemClickListener(new HotSalesItemClickListener(this));
		loadRecommendList("JRPH");
		//商家方统计
		LocalPageCountUtil.sendLocalPage(
				getActivity(), AppIdUtils.virtualmallID,LocalPageCountUtil.getUrlData(getClass()
						.getName(), "", "热卖商品"));
	}
}
