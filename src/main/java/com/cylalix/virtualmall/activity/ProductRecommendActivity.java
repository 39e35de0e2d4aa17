/*
 * Shows a list of goods in one of two modes chosen by the "flag" extra. With a non-empty flag it
 * retitles the screen, searches goods by the "key" extra and reports the visit. Otherwise it
 * fetches the recommended list with code XPTJ. Results go to KeywordSearchCallback or
 * ProductRecommendCallback, and item clicks to ProductRecommendItemClickListener, each holding
 * this activity.
 */
package com.cylalix.virtualmall.activity;

import com.cylalix.virtualmall.utils.IpUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.AppIdUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.net.ShopListParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 商品推荐界面
 * 
 * 
 */
public class ProductRecommendActivity extends BaseFragmentActivity {

	private String recommendFlag;
	ListView listView;

	private String[] imageUrls = {
			"http://203.0.113.20:17090/sctravelcms/icon/3/52521db9e4b08efed03dc53f_d.jpg",
			"http://203.0.113.20:17090/sctravelcms/icon/3/52521db9e4b08efed03dc54b_d.jpg",
			"http://203.0.113.20:17090/sctravelcms/icon/3/52521dbae4b08efed03dc55d_d.jpg",
			"http://203.0.113.20:17090/sctravelcms/icon/3/52521dc3e4b08efed03dc583_d.jpg" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_recommend);

		listView = (ListView) findViewById(R.id.goods_list);
		listView.setOnItemClickListener(new ProductRecommendItemClickListener(this));

		// Only emptiness is tested, so any non-empty value selects keyword mode.
		recommendFlag = getIntent().getStringExtra("flag");
		if (!TextUtils.isEmpty(recommendFlag)) {
			TextView titleView = (TextView) findViewById(R.id.app_title);
			titleView.setText("摩登淘淘");
			String keywords = getIntent().getStringExtra("key");

			try {
				// The keyword is URL-encoded as UTF-8, for example "red bag" becomes "red+bag";
				// only page 1 with up to 100 items is requested.
				String url = IpUtils.PHP_IP + "app=goods&act=getGoodsListByKeyword&"
						+ "keyword="
						+ URLEncoder.encode(keywords, "utf-8")
						+ "&page_size=" + 100 + "&page=" + 1;
				ShopListParser parser = new ShopListParser(getActivity(), url);
				parser.listener = new KeywordSearchCallback(this);
				parser.load();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			LocalPageCountUtil.sendLocalPage(getActivity(), AppIdUtils.virtualmallID,
					LocalPageCountUtil.getUrlData(getClass().getName(), "",
							getIntent().getStringExtra("key")));
		} else {

			// Recommend mode sends no visit report and keeps the layout's own title.
			ShopListParser parser = new ShopListParser(getActivity(),
					IpUtils.PHP_IP + "app=goods&act=getRecommendList&code=XPTJ");
			parser.listener = new ProductRecommendCallback(this);
			parser.load();
		}
	}
}
