package com.cylalix.virtualmall.views;

import com.cylalix.virtualmall.utils.IpUtils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cylalix.virtualmall.bean.PromotionBean;
import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.net.PromotionRequest;
import com.cylalix.virtualmall.widget.AdvertGallery;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshScrollView;

import java.util.List;

/**
 * Third tab page: a pull-to-refresh column of promotion blocks, filled one page at a time from the
 * category list request.
 */
public class PageThreeView extends CommonView {
	List<PromotionBean> promotions = null;
	Context context;
	LinearLayout contentLayout;
	private ListView listView;
	PullToRefreshScrollView refreshView;
	ViewPager pager;

	private ImageButton backButton;
	private String[] imageUrls = {
			"http://imgst-dl.meilishuo.net/pic/r/8a/ed/d459f924614551cf02416f212ba8_800_800.jpg",
			"http://sc.sanjiaoli.com/uploadfiles/zcsc/2011/5/201105141431119232.gif",
			"http://t12.baidu.com/it/u=490397264,1729954911&fm=23&gp=0.jpg",
			"http://www.sucaiw.com/up_files/shiliang/6a9c08ec72/thumb_sucaiw-2010sjb29850gug.jpg"};
	/**
	 * This is the page last requested. It starts at 1; once a page has arrived, each pull moves it
	 * to the next page before loading, and a failed pull moves it back.
	 */
	int pageIndex = 1;
	/**
	 * This is the number of items per request. A reply shorter than this turns pulling off.
	 */
	int pageSize = 10;
	
	public PageThreeView(Context context, ViewPager pager) {
		super(context);
		this.pager = pager;
		this.context = context;
		LayoutInflater.from(context).inflate(2130968600, this);
		backButton = (ImageButton) findViewById(2131165202);
		backButton.setVisibility(VISIBLE);
		backButton.setOnClickListener(new PageThreeView$1(this));
		contentLayout = (LinearLayout) findViewById(2131165288);
		listView = (ListView) findViewById(2131165213);
		refreshView = (PullToRefreshScrollView) findViewById(2131165287);
		refreshView.setOnRefreshListener(new PageThreeView$2(this));
	}

	// Builds one promotion block: title, looping gallery of its shops and page dots
	static View createPromotionView(PageThreeView owner, PromotionBean sku) {
		// The block is inflated with no parent because the caller adds it to contentLayout.
		final View view = LayoutInflater.from(owner.context).inflate(2130968599, null);
		AdvertGallery galleryView = (AdvertGallery) view.findViewById(2131165242);
		LinearLayout dotsLayout = (LinearLayout) view.findViewById(2131165243);
		TextView titleTextView = (TextView)view.findViewById(2131165229);
		
		titleTextView.setText(sku.getTitle());	
		
		List<ShopBean> shoplist = sku.getShoplist();
		// With no shops, the gallery gets no adapter and the dots are hidden.
		if(shoplist != null && shoplist.size() > 0){
			PageThreeView$GalleryAdapter adapter = new PageThreeView$GalleryAdapter(owner, owner.context, shoplist);
			galleryView.setAdapter(adapter);
			galleryView.setPagerView(owner.pager);
			// Only a gallery with more than one shop autoscrolls, and a single shop shows no dots.
			if(shoplist.size() > 1){
				galleryView.startTask();
			} else {
				dotsLayout.setVisibility(GONE);
			}
			galleryView.setOnItemListener(new PageThreeView$3(owner, shoplist, dotsLayout));
			galleryView.setOnItemClickListener(new PageThreeView$4(owner));
		} else {
			dotsLayout.setVisibility(GONE);
		}
		
		return view;
	}

	// Rebuilds the page dots, highlighting the one at currentIndex
	static void updateDots(PageThreeView owner, LinearLayout dotsLayout, int count, int currentIndex) {
		dotsLayout.removeAllViews();
		// A currentIndex outside 0..count-1 leaves every dot unhighlighted.
		for(int i = 0; i < count; i++){
			LinearLayout dot = new LinearLayout(owner.context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 2;
			params.rightMargin = 2;
			dot.setLayoutParams(params);
			if(i == currentIndex){
				dot.setBackgroundResource(2130903081);
			} else {
				dot.setBackgroundResource(2130903080);
			}
			dotsLayout.addView(dot);
		}
	}
	
	/**
	 * The page is sent as pageNumber with pageSize. PageThreeView$5 appends the result below the
	 * blocks already shown.
	 */
	final void loadPage(int page){
		String url = IpUtils.JAVA_IP + "categoryList.action?categorytype=1&pageSize="+ pageSize + "&pageNumber=" + page;
		PromotionRequest request = new PromotionRequest(context, url);
		request.listener = new PageThreeView$5(this);
		request.load();
	}

	@Override
	public final void loadData() {
		// This fetches only until a non-empty page has arrived. After that, further pages come
		// only from pulling.
		if(promotions == null){
			loadPage(pageIndex);
		}
		
	}

	@Override
	public View getView() {
		return this;
	}

	
}
