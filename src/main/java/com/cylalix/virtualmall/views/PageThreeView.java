/*
 * Shows a scrolling column of promotion blocks, each a title over a looping gallery of shops,
 * loaded from the server one page at a time. loadData asks for the first page only while no page
 * has arrived. Later pages come from pull-to-refresh, and PromotionLoadListener adds each page's
 * blocks to contentLayout. The promotions field works as the "a page has arrived" flag: it is set
 * on every non-empty result, and both the pull handler and the failure handler check it before
 * moving pageIndex. Tapping a shop opens its details screen, and the back button selects the first
 * tab.
 */
package com.cylalix.virtualmall.views;

import com.cylalix.virtualmall.utils.IpUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cylalix.virtualmall.activity.MainActivity;
import com.cylalix.virtualmall.activity.ShopDetailsActivity;
import com.cylalix.virtualmall.bean.PromotionBean;
import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.cache.LoadListener;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.net.PromotionRequest;
import com.cylalix.virtualmall.widget.AdvertGallery;
import com.cylalix.virtualmall.widget.ProgressWheel;
import com.cylalix.virtualmall.widget.WebImageView;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pelvirex.plugin.ProxyActivity;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.WeakHashMap;

public class PageThreeView extends CommonView {
	/**
	 * Holds only the latest non-empty page, not every page shown, because each success replaces
	 * it. Null means no page has arrived yet.
	 */
	List<PromotionBean> promotions = null;
	Context context;
	LinearLayout contentLayout;
	private ListView listView;
	PullToRefreshScrollView refreshView;
	/**
	 * Passed to every gallery through setPagerView.
	 */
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
	 * Sent with every request and compared with the returned count. A page of fewer than 10 items
	 * turns off further pulls.
	 */
	int pageSize = 10;
	
	/**
	 * Inflates the layout into this view, shows the back button and sets up the listeners. Nothing
	 * is requested until loadData runs.
	 */
	public PageThreeView(Context context, ViewPager pager) {
		super(context);
		this.pager = pager;
		this.context = context;
		LayoutInflater.from(context).inflate(2130968600, this);
		backButton = (ImageButton) findViewById(2131165202);
		backButton.setVisibility(VISIBLE);
		backButton.setOnClickListener(new BackClickListener(this));
		contentLayout = (LinearLayout) findViewById(2131165288);
		listView = (ListView) findViewById(2131165213);
		refreshView = (PullToRefreshScrollView) findViewById(2131165287);
		refreshView.setOnRefreshListener(new PullRefreshListener(this));
	}

	// Builds one promotion block: title, looping gallery of its shops and page dots
	static View createPromotionView(PageThreeView owner, PromotionBean promotion) {
		final View view = LayoutInflater.from(owner.context).inflate(2130968599, null);
		AdvertGallery galleryView = (AdvertGallery) view.findViewById(2131165242);
		LinearLayout dotsLayout = (LinearLayout) view.findViewById(2131165243);
		TextView titleTextView = (TextView)view.findViewById(2131165229);
		
		titleTextView.setText(promotion.getTitle());	
		
		List<ShopBean> shoplist = promotion.getShoplist();
		// A null or empty shop list gets no adapter, so the gallery stays empty and the dots are
		// hidden.
		if(shoplist != null && shoplist.size() > 0){
			GalleryAdapter adapter = new GalleryAdapter(owner, owner.context, shoplist);
			galleryView.setAdapter(adapter);
			galleryView.setPagerView(owner.pager);
			// With one shop, GalleryAdapter reports a count of 1, so there is nothing to cycle and
			// no dots are needed. With two or more, the automatic cycling starts.
			if(shoplist.size() > 1){
				galleryView.startTask();
			} else {
				dotsLayout.setVisibility(GONE);
			}
			// The gallery reports looping positions, and this listener reduces them to a shop
			// index for the dots.
			galleryView.setOnItemListener(new DotsItemListener(owner, shoplist, dotsLayout));
			galleryView.setOnItemClickListener(new ShopClickListener(owner));
		} else {
			dotsLayout.setVisibility(GONE);
		}
		
		return view;
	}

	// Rebuilds the page dots, highlighting the one at currentIndex
	static void updateDots(PageThreeView owner, LinearLayout dotsLayout, int count, int currentIndex) {
		// Old dots are removed first so that repeated calls don't stack up. Each call builds count
		// fresh dot views.
		dotsLayout.removeAllViews();
		for(int i = 0; i < count; i++){
			LinearLayout dot = new LinearLayout(owner.context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 2;
			params.rightMargin = 2;
			dot.setLayoutParams(params);
			// For example, with count 3 and currentIndex 1, dots 0 and 2 get the plain background
			// and dot 1 gets the highlighted one.
			if(i == currentIndex){
				dot.setBackgroundResource(2130903081);
			} else {
				dot.setBackgroundResource(2130903080);
			}
			dotsLayout.addView(dot);
		}
	}
	
	/**
	 * The page is sent as pageNumber with pageSize. PromotionLoadListener appends the result below the
	 * blocks already shown.
	 */
	final void loadPage(int page){
		// For example, page 2 appends
		// "categoryList.action?categorytype=1&pageSize=10&pageNumber=2" to IpUtils.JAVA_IP.
		String url = IpUtils.JAVA_IP + "categoryList.action?categorytype=1&pageSize="+ pageSize + "&pageNumber=" + page;
		PromotionRequest request = new PromotionRequest(context, url);
		// The listener is set before load so that the start, success and failure callbacks reach
		// this view.
		request.listener = new PromotionLoadListener(this);
		request.load();
	}

	@Override
	public final void loadData() {
		// Once a page has arrived, repeat calls do nothing, so blocks are not added twice. After a
		// failed or empty first load, promotions is still null and the call asks for pageIndex
		// again.
		if(promotions == null){
			loadPage(pageIndex);
		}
		
	}

	@Override
	public View getView() {
		return this;
	}

	static class BackClickListener
		implements android.view.View.OnClickListener
	{

		final PageThreeView owner;

		public void onClick(View view)
		{
			MainActivity.selectFirstTab();
		}

		BackClickListener(PageThreeView owner)
		{
			this.owner = owner;
		}
	}

	static class PullRefreshListener
		implements PullToRefreshBase.OnRefreshListener<ScrollView>
	{

		final PageThreeView owner;

		public void onRefresh(PullToRefreshBase<ScrollView> refreshView)
		{
			// The index advances before loading once a page has arrived. For example, the first pull
			// after page 1 requests page 2, and a pull after a failed first load requests page 1.
			if (owner.promotions != null) owner.pageIndex = 1 + owner.pageIndex;
			owner.loadPage(owner.pageIndex);
		}

		PullRefreshListener(PageThreeView owner)
		{
			this.owner = owner;
		}
	}

	static class DotsItemListener
		implements AdvertGallery.OnItemListener
	{

		final PageThreeView owner;
		private final List shoplist;
		private final LinearLayout dotsLayout;

		public void OnItem(int position)
		{
			// This is needed because getCount reports Integer.MAX_VALUE for several shops. For
			// example, with 3 shops, gallery position 7 gives 7 % 3 = 1, which lights the second
			// dot.
			int currentIndex = position % shoplist.size();
			PageThreeView.updateDots(owner, dotsLayout, shoplist.size(), currentIndex);
		}

		DotsItemListener(PageThreeView owner, List list, LinearLayout linearlayout)
		{
			this.owner = owner;
			shoplist = list;
			dotsLayout = linearlayout;
		}
	}

	static class ShopClickListener
		implements android.widget.AdapterView.OnItemClickListener
	{

		final PageThreeView owner;

		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// GalleryAdapter.getItem already reduces the looping position to a real shop. The shop
			// id is passed under the "GOODS_ID" key.
			ShopBean bean = (ShopBean)parent.getAdapter().getItem(position);
			Intent intent = new Intent(owner.context, ShopDetailsActivity.class);
			intent.putExtra("GOODS_ID", bean.getShopid());
			ProxyActivity.getProxy(owner.context).startActivity(intent);
		}

		ShopClickListener(PageThreeView owner)
		{
			this.owner = owner;
		}
	}

	static class PromotionLoadListener
		implements LoadListener
	{

		final PageThreeView owner;

		public final void onStart()
		{
			MessageUtil.showLoading(owner.context);
		}

		public final void onSuccess(Object data)
		{
			List list = (List)data;
			// The refresh indicator and the loading dialog are closed before any views are built.
			// onFinish closes them again.
			owner.refreshView.onRefreshComplete();
			MessageUtil.dismissLoading();
			// New blocks go below the ones from earlier pages, which stay in place.
			if (list != null && list.size() > 0)
			{
			    for (int i = 0; i < list.size(); i++)
			    {
			        View view = PageThreeView.createPromotionView(owner, (PromotionBean)list.get(i));
			        owner.contentLayout.addView(view);
			    }
			    owner.promotions = list;
			    // A short page means there is nothing more to pull
			    if (list.size() < owner.pageSize)
			    {
			        owner.refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
			    }
			} else {
			    owner.refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
	            MessageUtil.showEmptyToast(owner.context);
			}
		
		}

		public final void onFinish()
		{
			MessageUtil.dismissLoading();
			owner.refreshView.onRefreshComplete();
		}

		public final void onFailure(String reason)
		{
			MessageUtil.dismissLoading();
			// A failed pull goes back a page, so the next pull asks for the failed page again.
			if (owner.promotions != null) owner.pageIndex--;
			// A null reason gives no toast.
			if (reason != null)
			{
				MessageUtil.showToast(owner.context, reason);
			}
			owner.refreshView.onRefreshComplete();
		}

		PromotionLoadListener(PageThreeView owner)
		{
			this.owner = owner;
		}
	}

	/**
	 * Adapts one promotion's shop list for an AdvertGallery. For more than one shop, every
	 * position is reduced with position % realCount, so an endless range of positions cycles
	 * through the real shops.
	 */
	static class GalleryAdapter extends BaseAdapter
	{
	    final PageThreeView owner;

		public GalleryAdapter(final PageThreeView owner, Context context, List<ShopBean> list)
		{
			viewCache = new WeakHashMap<Integer, SoftReference<View>>();
			this.owner = owner;
			inflater = LayoutInflater.from(context);
			// createPromotionView only builds this adapter for a non-empty list, so realCount is
			// at least 1 and every modulus below has a nonzero divisor.
			realCount = list.size();
			shops = list;
		}

		// More than one shop: report a huge count so the gallery loops endlessly
		@Override
		public int getCount()
		{
		    if (shops.size() == 1){
		        return 1;
		    } else {
		        return Integer.MAX_VALUE;
		    }
		}

		@Override
		public Object getItem(int position)
		{
			// For example, with 4 shops, position 10 gives 10 % 4 = 2, the third shop.
			return shops.get(position % realCount);
		}

		@Override
		public long getItemId(int position)
		{
			return 0L;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ShopBean sku = (ShopBean)getItem(position % realCount);
			Holder holder = null;
			// A new view is inflated only when there is no view to reuse. Its Holder is stored in
			// the tag, and every call after this rebinds all the fields, because a reused view
			// still shows the last shop it displayed.
			if (convertView == null)
			{
				holder = new Holder(this);
				convertView = inflater.inflate(2130968598, null);
				holder.image = (WebImageView)convertView.findViewById(2131165230);
				holder.progress = (ProgressWheel)convertView.findViewById(2131165231);
				holder.name = (TextView)convertView.findViewById(2131165215);
				holder.price = (TextView)convertView.findViewById(2131165233);
				holder.oldPrice = (TextView)convertView.findViewById(2131165234);
				holder.support = (TextView)convertView.findViewById(2131165252);
				holder.sales = (TextView)convertView.findViewById(2131165286);
				convertView.setTag(holder);
			}
			else
			{
				holder = (Holder) convertView.getTag();
			}
		
			holder.name.setText(sku.getShopname());
			holder.price.setText("￥"+sku.getColumnPrize());
			holder.oldPrice.setText("￥"+sku.getOldprice());
			// setFlags replaces the paint's flags, so the old price is drawn antialiased with a
			// line through it.
			holder.oldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
			holder.support.setText(sku.getSupportname());
			holder.sales.setText(sku.getSalenum());
			String urlString = sku.getUrl();
			// The URL field may join several image URLs with "&&&", and only the first one is
			// loaded. No image is requested for a null or empty URL.
			if(!TextUtils.isEmpty(urlString)){
				String[] imageUrls = urlString.split("&&&");
				holder.image.setURLAsync(imageUrls[0], new ImageProgressListener(this, holder));
			}
		
			return convertView;
		}
		private LayoutInflater inflater;
		private List<ShopBean> shops;
		private WeakHashMap<Integer, SoftReference<View>> viewCache;
	
		public int realCount;

		/**
		 * Shows the holder's progress wheel while an image loads and hides it again when the load
		 * completes or fails. A completed image fades in over 1000 ms.
		 */
		static class ImageProgressListener extends SimpleImageLoadingListener
		{
			final GalleryAdapter adapter;
			private final Holder holder;
	
			ImageProgressListener(GalleryAdapter adapter, Holder holder)
			{
				this.adapter = adapter;
				this.holder = holder;
			}
	
			public void onLoadingCancelled(String imageUri, View view){}
	
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				holder.progress.stopSpinning();
				holder.progress.setVisibility(View.GONE);
				FadeInBitmapDisplayer.animate((ImageView) view, 1000);
			}
	
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				holder.progress.stopSpinning();
				holder.progress.setVisibility(View.GONE);
			}
	
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				holder.progress.setVisibility(View.VISIBLE);
				holder.progress.spin();
			}
		}

		/**
		 * Keeps the child views of one gallery item so that findViewById runs only once per
		 * inflated view.
		 */
		public static class Holder
		{

			WebImageView image;
			TextView oldPrice;
			TextView price;
			TextView name;
			TextView support;
			TextView sales;
			ProgressWheel progress;
			final GalleryAdapter adapter;

			public Holder(GalleryAdapter adapter)
			{
				this.adapter = adapter;
			}
		}
	}

	/**
	 * Builds a fresh promotion block for every position through createPromotionView, without
	 * reusing convertView.
	 */
	static class PromotionListAdapter extends ArrayAdapter<PromotionBean>
	{
	    PageThreeView owner;

	    public View getView(int position, View convertView, ViewGroup parent)
	    {
	    	PromotionBean promotion = getItem(position);
	        return PageThreeView.createPromotionView(owner, promotion);
	    }

	    protected PromotionListAdapter(PageThreeView owner)
	    {
	        super(owner.context, 0);
	        this.owner = owner;
	    }
	}
}
