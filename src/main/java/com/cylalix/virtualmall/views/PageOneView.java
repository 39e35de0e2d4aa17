/*
 * Builds the home page shown inside a ViewPager. It inflates page_one and wires the search box,
 * the "more" links, the seckill and group-purchase tiles, an advert gallery with dot indicators,
 * and two product grids; every tap opens its activity through ProxyActivity.getProxy(context).
 * loadData starts three requests for hot shops, the newest and hottest shops, and adverts. Each
 * request runs only while its list field is still null, and its success callback fills that field,
 * sets an adapter and shows or hides the section. An empty result hides the section, while
 * onFailure does nothing. The gallery's indicator callback reads advList, so it relies on
 * getAdvList having stored a list first.
 */
package com.cylalix.virtualmall.views;

import com.cylalix.virtualmall.utils.IpUtils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvirex.plugin.ProxyActivity;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.activity.GroupPurchaseActivity;
import com.cylalix.virtualmall.activity.HotSalesActivity;
import com.cylalix.virtualmall.activity.ProductRecommendActivity;
import com.cylalix.virtualmall.activity.ShopDetailsActivity;
import com.cylalix.virtualmall.activity.TimeSeckillActivity;
import com.cylalix.virtualmall.bean.AdvBean;
import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.cache.LoadListener;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.net.AdvertisementRequest;
import com.cylalix.virtualmall.net.ShopListParser;
import com.cylalix.virtualmall.widget.AdvertGallery;
import com.cylalix.virtualmall.widget.GalleryAdapter;
import com.cylalix.virtualmall.widget.MyGridView;
import com.cylalix.virtualmall.widget.WebImageView;

import java.util.ArrayList;
import java.util.List;

public class PageOneView extends CommonView {
    Context context;
    ViewPager pager;
    private ImageButton searchButton;
    EditText searchInput;
    FrameLayout advLayout;
    AdvertGallery advGallery;
    /**
     * Stays null until the advert request returns a non-empty list. It is both the load-once guard
     * for getAdvList and the list that sizes the indicator dots.
     */
    List<AdvBean> advList;
    LinearLayout indicatorLayout;
    GridView hotGrid; // 热门推荐
    MyGridView favGrid; // 最新，最热
    /**
     * Holds the full hot list even though the grid shows at most three. Being non-null is what
     * stops loadHotShops from fetching again.
     */
    List<ShopBean> hotShops;
    List<ShopBean> newShops;
    private String[] imageUrls = new String[] {
            "http://203.0.113.20:17090/sctravelcms/icon/3/52521db9e4b08efed03dc53f_d.jpg",
            "http://203.0.113.20:17090/sctravelcms/icon/3/52521db9e4b08efed03dc54b_d.jpg",
            "http://203.0.113.20:17090/sctravelcms/icon/3/52521dbae4b08efed03dc55d_d.jpg",
            "http://203.0.113.20:17090/sctravelcms/icon/3/52521dc3e4b08efed03dc583_d.jpg" };
    private TextView recommendMore;
    private TextView hotSalesMore;
    private FrameLayout seckillLayout;
    private FrameLayout groupLayout;

    public PageOneView(final Context context, final ViewPager pager) {
        super(context);
        this.pager = pager;
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.page_one, this);
        searchButton = (ImageButton) findViewById(R.id.search_button);
        searchInput = (EditText) findViewById(R.id.search_input);
        advLayout = (FrameLayout) findViewById(R.id.advLayout);
        advGallery = (AdvertGallery) findViewById(R.id.advGallery);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicatorLayout);
        hotGrid = (GridView) findViewById(R.id.hotGrid);
        favGrid = (MyGridView) findViewById(R.id.favGrid);
        recommendMore = (TextView) findViewById(R.id.more1);
        hotSalesMore = (TextView) findViewById(R.id.more2);// 热卖更多
        seckillLayout = (FrameLayout) findViewById(R.id.seckillLayout);// 秒杀
        groupLayout = (FrameLayout) findViewById(R.id.group_layout);// 团购

        // Handles any editor action, not only search, and always returns true, so the keyboard
        // action is consumed even when the key is empty. A non-empty key opens
        // ProductRecommendActivity with that key and flag "0".
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String key = searchInput.getText().toString();
                if (!TextUtils.isEmpty(key)) {
                    Intent it = new Intent(context, ProductRecommendActivity.class);
                    it.putExtra("key", key);
                    it.putExtra("flag", "0");
                    ProxyActivity.getProxy(context).startActivity(it);
                } else {
                    Toast.makeText(context, "关键字为空", Toast.LENGTH_SHORT).show();
                }

                return true;
            }
        });

        // The search button runs the same search as the keyboard's action.
        searchButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Calling onEditorAction on the EditText makes it deliver IME_ACTION_SEARCH to the
                // listener set above, so an empty box shows the same toast.
                searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            }
        });

        // 热门推荐更多
        recommendMore.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the recommend list with no "key" or "flag" extras, unlike the keyboard
                // search.
                Intent it = new Intent(context, ProductRecommendActivity.class);
                ProxyActivity.getProxy(context).startActivity(it);
            }
        });

        // 热门销售更多
        hotSalesMore.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, HotSalesActivity.class);
                ProxyActivity.getProxy(context).startActivity(it);
            }
        });

        advGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked item comes from the gallery's adapter, and its click URL value is
                // passed as the GOODS_ID extra.
                AdvBean item = (AdvBean) parent.getAdapter().getItem(position);
                Intent it = new Intent(context, ShopDetailsActivity.class);
                it.putExtra("GOODS_ID", item.getClickurl());
                ProxyActivity.getProxy(context).startActivity(it);
            }
        });

        // 秒杀
        seckillLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, TimeSeckillActivity.class);
                ProxyActivity.getProxy(context).startActivity(it);
            }
        });

        // 团购
        groupLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, GroupPurchaseActivity.class);
                ProxyActivity.getProxy(context).startActivity(it);
            }
        });

        advGallery.setOnItemListener(new AdvertGallery.OnItemListener() {

            @Override
            public void OnItem(int position) {
                // The gallery position is folded into the advert list to find the dot to
                // highlight: with 4 adverts, position 9 gives 9 % 4 = 1. This needs advList to be
                // set and non-empty, because size() is the divisor.
                int sel = position % advList.size();
                // All dots are rebuilt on each item change rather than toggled, so the dot count
                // always matches the current advList size.
                indicatorLayout.removeAllViews();
                for (int i = 0; i < advList.size(); i++) {
                    LinearLayout view = new LinearLayout(context);
                    android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT);
                    // Margins on LinearLayout.LayoutParams are in pixels, so each dot has 2px of
                    // space on both sides.
                    params.leftMargin = 2;
                    params.rightMargin = 2;
                    view.setLayoutParams(params);
                    if (i == sel) {
                        view.setBackgroundResource(R.drawable.posterpoint_selected);
                    } else {
                        view.setBackgroundResource(R.drawable.posterpoint_unselected);
                    }
                    indicatorLayout.addView(view);
                }
            }
        });

        // 热搜
        hotGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ShopBean shop = (ShopBean) parent.getAdapter().getItem(position);
                Intent it = new Intent(context, ShopDetailsActivity.class);
                it.putExtra("GOODS_ID", shop.getShopid());
                ProxyActivity.getProxy(context).startActivity(it);
            }
        });
 
        favGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShopBean shop = (ShopBean) parent.getAdapter().getItem(position);
                Intent it = new Intent(context, ShopDetailsActivity.class);
                it.putExtra("GOODS_ID", shop.getShopid());
                ProxyActivity.getProxy(context).startActivity(it);
            }
        });
    }

    /**
     * 广告
     * */
    private void getAdvList() {
        // A successful non-empty load sets advList, so later loadData calls skip the request.
        // After an empty result or a failure, advList stays null and the next loadData tries
        // again.
        if (advList == null) {
            AdvertisementRequest request = new AdvertisementRequest(context,
                    IpUtils.PHP_IP + "app=ad&act=getAdInfo&adv_code=sygg");
            request.listener = new LoadListener() {

                @Override
                public final void onSuccess(Object result) {
                    @SuppressWarnings("unchecked")
                    List<AdvBean> al = (List<AdvBean>) result;
                    if (al != null && al.size() > 0) {
                        advLayout.setVisibility(View.VISIBLE);
                        advList = al;
                        GalleryAdapter galleryAdapter = new GalleryAdapter(context, al);
                        // The gallery's task is stopped before the adapter is replaced. It is
                        // started again only for two or more adverts, and with a single advert the
                        // indicator row is hidden instead.
                        advGallery.stopTask();
                        advGallery.setAdapter(galleryAdapter);
                        // Hands the enclosing ViewPager to the gallery after the adapter is set.
                        advGallery.setPagerView(pager);
                        if (al.size() > 1) {
                            advGallery.startTask();
                        } else {
                            indicatorLayout.setVisibility(View.GONE);
                        }

                    } else {
                        // A null or empty result hides the whole advert block, gallery and
                        // indicators together.
                        advLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public final void onStart() {

                }

                @Override
                public final void onFailure(String result) {

                }

                @Override
                public final void onFinish() {

                }
            };
            request.load();
        }
    }

    // 热搜
    private void loadHotShops() {
        if (hotShops == null) {
            ShopListParser reqeust = new ShopListParser(context,
                    IpUtils.PHP_IP + "app=goods&act=getRecommendList&code=RMTJ");
            reqeust.listener = new LoadListener() {

                @Override
                public final void onSuccess(Object result) {
                    @SuppressWarnings("unchecked")
                    List<ShopBean> shops = (List<ShopBean>) result;
                    if (shops != null && shops.size() > 0) {
                        // The full list is stored before trimming. With 5 shops, sl receives
                        // indices 0, 1 and 2 and only those reach the grid. With 3 or fewer, the
                        // original list is passed as it is.
                        hotShops = shops;
                        List<ShopBean> sl = new ArrayList<ShopBean>();
                        if (shops.size() > 3) {
                            for (int i = 0; i < 3; i++)
                                sl.add(shops.get(i));
                            shops = sl;
                        }
                        HotShopAdapter adapter = new HotShopAdapter(context, shops);
                        hotGrid.setAdapter(adapter);
                        hotGrid.setVisibility(View.VISIBLE);

                    } else {
                        hotGrid.setVisibility(View.GONE);
                    }
                }

                @Override
                public final void onStart() {

                }

                @Override
                public final void onFailure(String result) {

                }

                @Override
                public final void onFinish() {

                }
            };
            reqeust.load();
        }
    }

    // 最热，最新
    private void loadNewShops() {
        // Works the same way as the hot loader, but all returned shops go to favGrid without
        // trimming.
        if (newShops == null) {
            ShopListParser request = new ShopListParser(context,
                    IpUtils.PHP_IP + "app=goods&act=getRecommendList&code=KNXH");
            request.listener = new LoadListener() {

                @Override
                public final void onSuccess(Object result) {
                    @SuppressWarnings("unchecked")
                    List<ShopBean> shops = (List<ShopBean>) result;
                    if (shops != null && shops.size() > 0) {
                        newShops = shops;
                        NewShopAdapter adapter = new NewShopAdapter(context, newShops);
                        favGrid.setAdapter(adapter);
                        favGrid.setVisibility(View.VISIBLE);
                    } else {
                        favGrid.setVisibility(View.GONE);
                    }
                }

                @Override
                public final void onStart() {

                }

                @Override
                public final void onFailure(String result) {

                }

                @Override
                public final void onFinish() {

                }
            };
            request.load();
        }
    }

    /**
     * Starts the three section loaders in turn. Each one does nothing once its list field has been
     * set, so calling this again only retries sections that never loaded.
     */
    @Override
    public final void loadData() {
        loadHotShops();
        loadNewShops();
        getAdvList();
    }

    /**
     * Adapter for the hot grid. It is given at most three shops by loadHotShops.
     */
    class HotShopAdapter extends ArrayAdapter<ShopBean> {
        private LayoutInflater inflater;

        public HotShopAdapter(Context context, List<ShopBean> list) {
            // Resource id 0 is never used for inflation, because getView is overridden and
            // inflates hotshop_item itself.
            super(context, 0, list);
            inflater = LayoutInflater.from(context);
        }

        class ViewHolder {
            WebImageView image;
            TextView nameView;
            TextView priceView;
            ImageView tagView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            ShopBean shop = getItem(position);

            // A new row is inflated and its child views are cached in a ViewHolder stored as the
            // view's tag. A recycled convertView reuses that holder.
            if (convertView == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.hotshop_item, null);
                holder.image = (WebImageView) view.findViewById(R.id.imageView);
                holder.nameView = (TextView) view.findViewById(R.id.nameView);
                holder.priceView = (TextView) view.findViewById(R.id.priceView);
                holder.tagView = (ImageView) view.findViewById(R.id.tag_view);
                view.setTag(holder);

            } else {
                view = convertView;
            }
            // The holder is read back from the tag on both paths, so the code below works the same
            // way for new and recycled rows.
            holder = (ViewHolder) view.getTag();

            holder.nameView.setText(shop.getShopname());
            // The current price is shown when present; otherwise the old price is used. Both are
            // run through MessageUtil.formatPrice behind the "￥" sign.
            if (!TextUtils.isEmpty(shop.getShopprice())) {
                holder.priceView.setText("￥" + MessageUtil.formatPrice(shop.getShopprice()));
            } else {
                holder.priceView.setText("￥" + MessageUtil.formatPrice(shop.getOldprice()));
            }

            String is_tejia = shop.getIs_tejia();

            String is_tuangou = shop.getIs_tuangou();

            String is_miaosha = shop.getIs_miaosha();

            // The tag is hidden first so a recycled row does not keep the badge of the shop it
            // showed before. It becomes visible again only if one of the flags below is "1".
            holder.tagView.setVisibility(View.GONE);

            Log.e("最新，最热", shop.getShopname() + "---" + is_tejia + "----" + is_tuangou + "---" + is_miaosha);
            Log.e("最新，最热", shop.getShopname() + "---" + shop.getIs_tejia() + "----" + shop.getIs_tuangou() + "---" + shop.getIs_miaosha());

            // Only one badge is shown, chosen in order: tejia, then tuangou, then miaosha.
            // Comparing as "1".equals(...) means a null flag simply counts as not set.
            if ("1".equals(is_tejia)) {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setBackgroundResource(R.drawable.tejia_tag);
            } else if ("1".equals(is_tuangou)) {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setBackgroundResource(R.drawable.tuangou_tag);
            } else if ("1".equals(is_miaosha)) {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setBackgroundResource(R.drawable.miaosha_tag);
            } else {
                // With no flag set, the background is made transparent and the tag stays hidden
                // from the reset above.
                holder.tagView.setBackgroundResource(R.drawable.transparency);
            }

            String image_url = shop.getUrl();
            if (!TextUtils.isEmpty(image_url)) {
                // The URL field may hold several addresses joined by "&&&", and only the first is
                // loaded: "a.jpg&&&b.jpg" loads "a.jpg". An empty field skips setURLAsync, so the
                // image view is not updated for that row.
                String[] urls = image_url.split("&&&");
                String url = urls[0];
                holder.image.setURLAsync(url);
            }

            return view;
        }
    }

    /**
     * Adapter for favGrid, built from the same hotshop_item layout and ViewHolder pattern as
     * HotShopAdapter. Unlike that adapter, it receives the full newShops list with no limit on
     * count.
     */
    class NewShopAdapter extends ArrayAdapter<ShopBean> {
        private LayoutInflater inflater;

        public NewShopAdapter(Context context, List<ShopBean> list) {
            super(context, 0, list);
            inflater = LayoutInflater.from(context);
        }

        class ViewHolder {
            WebImageView image;
            TextView nameView;
            TextView priceView;
            ImageView tagView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            ShopBean shop = getItem(position);

            if (convertView == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.hotshop_item, null);
                holder.image = (WebImageView) view.findViewById(R.id.imageView);
                holder.nameView = (TextView) view.findViewById(R.id.nameView);
                holder.priceView = (TextView) view.findViewById(R.id.priceView);
                holder.tagView = (ImageView) view.findViewById(R.id.tag_view);
                view.setTag(holder);
            } else {
                view = convertView;
            }
            holder = (ViewHolder) view.getTag();

            holder.nameView.setText(shop.getShopname());
            // Uses the same fallback as the hot grid: the old price is shown when the current
            // price is empty.
            if (!TextUtils.isEmpty(shop.getShopprice())) {
                holder.priceView.setText("￥" + MessageUtil.formatPrice(shop.getShopprice()));
            } else {
                holder.priceView.setText("￥" + MessageUtil.formatPrice(shop.getOldprice()));
            }

            String is_tejia = shop.getIs_tejia();

            String is_tuangou = shop.getIs_tuangou();

            String is_miaosha = shop.getIs_miaosha();

            Log.e("最新，最热2", shop.getShopname() + "---" + is_tejia + "----" + is_tuangou + "---" + is_miaosha);
            Log.e("最新，最热2", shop.getShopname() + "---" + shop.getIs_tejia() + "----" + shop.getIs_tuangou() + "---"
                    + shop.getIs_miaosha());

            // Uses the same badge order as the hot grid. Here visibility is only ever set to
            // VISIBLE; a row with no flag keeps whatever visibility its layout or recycled view
            // already had.
            if ("1".equals(is_tejia)) {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setBackgroundResource(R.drawable.tejia_tag);
            } else if ("1".equals(is_tuangou)) {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setBackgroundResource(R.drawable.tuangou_tag);
            } else if ("1".equals(is_miaosha)) {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setBackgroundResource(R.drawable.miaosha_tag);
            } else {
                holder.tagView.setBackgroundResource(R.drawable.transparency);
            }

            // Only the first address before "&&&" is loaded, and an empty URL leaves the image
            // view as it is.
            String image_url = shop.getUrl();
            if (!TextUtils.isEmpty(image_url)) {
                String[] urls = image_url.split("&&&");
                String url = urls[0];
                holder.image.setURLAsync(url);
            }

            return view;
        }
    }

    /**
     * The page is its own content view, so callers of CommonView.getView receive this inflated
     * layout directly.
     */
    @Override
    public View getView() {
        return this;
    }

}
