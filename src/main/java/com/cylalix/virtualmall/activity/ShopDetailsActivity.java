/*
 * Shows one goods item's details and sends the user on to favoriting, buying, seckill or group
 * purchase. onCreate binds the views, makes this activity the click listener, and fires a detail
 * request whose result reaches showShopInfo through shopInfoCallback. showShopInfo stores the item
 * in shopCollection, fills the texts, rebuilds the image gallery, and picks one of three sale
 * modes. That mode decides which purchase button is enabled and which time the countdown targets.
 * onClick reads shopCollection, so the favorite and purchase actions do nothing until a detail
 * response has been shown. showIndicator redraws the gallery dots from advBeans, the list that
 * showShopInfo builds.
 */
package com.cylalix.virtualmall.activity;

import com.cylalix.virtualmall.utils.IpUtils;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.AppIdUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.common.IntentHelper;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.bean.AdvBean;
import com.cylalix.virtualmall.bean.FavoriteBean;
import com.cylalix.virtualmall.bean.ShopCollection;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.cache.WicityHelper;
import com.cylalix.virtualmall.net.ApiRequest;
import com.cylalix.virtualmall.net.FavoriteRequest;
import com.cylalix.virtualmall.net.RequestListener;
import com.cylalix.virtualmall.net.ShopCollectionDetailRequest;
import com.cylalix.virtualmall.widget.AdvertGallery;
import com.cylalix.virtualmall.widget.CountTextView;
import com.cylalix.virtualmall.widget.GalleryAdapter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class ShopDetailsActivity extends BaseFragmentActivity implements View.OnClickListener {
    private ImageButton arrowButton;
    /**
     * Each callback is built with a reference to this activity. shopInfoCallback is attached to
     * the detail request in onCreate, favoriteCallback to the favorite post in onClick, and
     * timerListener to countdownView.
     */
    private RequestListener<ShopCollection> shopInfoCallback = new ShopDetailsCollectionCallback(this);
    private RequestListener<FavoriteBean> favoriteCallback = new ShopDetailsFavoriteCallback(this);
    private CountTextView.TimerFinishedListener timerListener = new ShopDetailsCountFinishListener(this);
    ImageButton shareButton;
    ImageButton collectButton;
    LinearLayout moreLayout;
    TextView moreInfoText;
    Button typeButton;
    Button seckillButton;
    Button groupButton;
    TextView promotionPriceText;
    TextView promotionText;
    LinearLayout bottomLayout;
    CountTextView countdownView;
    TextView statusText;
    TextView shopName;
    TextView priceText;
    TextView oldPrice;
    TextView currentPrice;
    TextView brandPhone;
    TextView goodsDesc;
    TextView goodsSale;
    TextView supplier;
    AdvertGallery advertGallery;
    LinearLayout indicatorLayout;
    /**
     * Holds one AdvBean per image URL of the loaded item. It stays null until showShopInfo finds
     * images, so showIndicator must not run before then.
     */
    List<AdvBean> advBeans;
    ScrollView scrollView;

    /**
     * Read from the GOODS_ID extra. It is sent as a goods id, or as a goods number when fromPage
     * is "order".
     */
    String goodsId;
    String fromPage = "";
    /**
     * Null until the detail response is shown; onClick checks it before the collect and purchase
     * actions.
     */
    ShopCollection shopCollection = null;

    /**
     * Rebuilds the gallery indicator dots and highlights the selected page.
     */
    static void showIndicator(ShopDetailsActivity activity, int selected) {
        // The old dots are cleared first, so repeated calls replace the indicator rather than
        // append to it. Margins are 2 pixels on each side.
        activity.indicatorLayout.removeAllViews();
        for (int index = 0; index < activity.advBeans.size(); index++) {
            LinearLayout dot = new LinearLayout(activity.getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 2;
            params.rightMargin = 2;
            dot.setLayoutParams(params);
            // With three images and selected = 1, three dots are added and only the second gets
            // dot_selected.
            if (index == selected) {
                dot.setBackgroundResource(R.drawable.dot_selected);
            } else {
                dot.setBackgroundResource(R.drawable.dot_normal);
            }
            activity.indicatorLayout.addView(dot);
        }
    }

    /**
     * Fills the page with the loaded goods details.
     */
    static void showShopInfo(ShopDetailsActivity activity, ShopCollection collection) {
        // Stored first so that onClick's null checks pass from now on.
        activity.shopCollection = collection;
        // Without an action id, the whole more-info row is hidden.
        if (TextUtils.isEmpty(collection.getActionID())) {
            activity.moreLayout.setVisibility(View.GONE);
        }
        activity.shopName.setText(collection.getShopName());
        activity.oldPrice.setText(activity.getResources()
                .getString(R.string.price_format, MessageUtil.formatPrice(collection.getShopOldPrice())));
        activity.currentPrice.setText(activity.getResources()
                .getString(R.string.price_format, MessageUtil.formatPrice(collection.getShopPrice())));
        activity.goodsSale.setText(activity.getResources().getString(R.string.goods_sale_format, collection.getGoodsSale()));
        activity.supplier.setText(activity.getResources().getString(R.string.supplier_format, collection.getShopSupplier()));
        // An empty brand phone shows a fixed placeholder text instead of an empty value.
        activity.brandPhone.setText(activity.getResources().getString(R.string.brand_phone_format,
                TextUtils.isEmpty(collection.getBrandPhone()) ? "暂无" : collection.getBrandPhone()));
        // The description arrives as HTML and is rendered with Html.fromHtml, so its tags become
        // styled text.
        activity.goodsDesc.setText(Html.fromHtml(collection.getGoodsDesc()));
        // Both empty text and the literal string "null" fall back to a placeholder, so
        // moreInfoText is never empty after this call.
        String describe = !TextUtils.isEmpty(collection.getAction_describe())
                && !"null".equals(collection.getAction_describe())
                ? collection.getAction_describe() : "暂无更多描述";
        activity.moreInfoText.setText(describe);
        // When the item has no image list, the gallery keeps whatever adapter it already had.
        if (collection.getImages() != null) {
            List<String> images = collection.getImages();
            activity.advBeans = new ArrayList<AdvBean>();
            for (int index = 0; index < images.size(); index++) {
                AdvBean bean = new AdvBean();
                bean.setUrl(images.get(index));
                activity.advBeans.add(bean);
            }
            GalleryAdapter adapter = new GalleryAdapter(activity.getActivity(), activity.advBeans);
            // The gallery task is stopped before the adapter and pager are replaced, and started
            // again afterwards.
            activity.advertGallery.stopTask();
            activity.advertGallery.setAdapter(adapter);
            activity.advertGallery.setPagerView(new ViewPager(activity.getActivity()));
            activity.advertGallery.startTask();
        }
        // isMiaoSha is tested before isTuanGou, so an item flagged as both is shown as a seckill;
        // an item with neither flag falls to the special-offer branch. Each branch enables exactly
        // one of the three purchase buttons, setting both clickable and enabled, and disables the
        // other two.
        if (collection.isMiaoSha()) {  // second kill: count down to the start
            activity.typeButton.setText(activity.getResources().getString(R.string.seckill_type));
            activity.seckillButton.setClickable(true);
            activity.groupButton.setClickable(false);
            activity.findViewById(R.id.buy_shop_btn).setClickable(false);
            activity.seckillButton.setEnabled(true);
            activity.groupButton.setEnabled(false);
            activity.findViewById(R.id.buy_shop_btn).setEnabled(false);
            activity.priceText.setText("秒杀价：");
            activity.promotionPriceText.setText(activity.getResources()
                    .getString(R.string.price_format, MessageUtil.formatPrice(collection.getPromotion_price())));
            // Seckill counts down to the action start time, not the end. With an empty start time,
            // no countdown is started.
            String startTime = collection.getActionStartTime();
            if (!TextUtils.isEmpty(startTime)) {
                activity.countdownView.setEndTime(startTime);
                activity.countdownView.startTask();
            }
            activity.statusText.setText("开抢");
        } else if (collection.isTuanGou()) {  // group buying: count down to the end
            activity.typeButton.setText(activity.getResources().getString(R.string.group_type));
            activity.seckillButton.setClickable(false);
            activity.groupButton.setClickable(true);
            activity.findViewById(R.id.buy_shop_btn).setClickable(false);
            activity.seckillButton.setEnabled(false);
            activity.groupButton.setEnabled(true);
            activity.findViewById(R.id.buy_shop_btn).setEnabled(false);
            activity.priceText.setText("参团价：");
            activity.promotionPriceText.setText(activity.getResources()
                    .getString(R.string.price_format, MessageUtil.formatPrice(collection.getPromotion_price())));
            // Group buying counts down to the action end time instead.
            String endTime = collection.getActionEndTime();
            if (!TextUtils.isEmpty(endTime)) {
                activity.countdownView.setEndTime(endTime);
                activity.countdownView.startTask();
            }
            activity.statusText.setText("结束");
        } else {  // special offer: count down to the end
            activity.typeButton.setText(activity.getResources().getString(R.string.sale_type));
            activity.seckillButton.setClickable(false);
            activity.groupButton.setClickable(false);
            // Only the plain buy button is active here; it leads to BuyShopActivity with TYPE_DESC
            // "buy".
            activity.findViewById(R.id.buy_shop_btn).setClickable(true);
            activity.seckillButton.setEnabled(false);
            activity.groupButton.setEnabled(false);
            activity.findViewById(R.id.buy_shop_btn).setEnabled(true);
            activity.priceText.setText("特价：");
            activity.promotionPriceText.setText(activity.getResources()
                    .getString(R.string.price_format, MessageUtil.formatPrice(collection.getPromotion_price())));
            String endTime = collection.getActionEndTime();
            if (!TextUtils.isEmpty(endTime)) {
                activity.countdownView.setEndTime(endTime);
                activity.countdownView.startTask();
            }
            activity.statusText.setText("结束");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_btn:  //分享商品
                // This is a plain-text ACTION_SEND intent. FLAG_ACTIVITY_NEW_TASK starts the
                // receiving app in its own task.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "选择分享方式");
                intent.putExtra(Intent.EXTRA_TEXT, "OK");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return;
            case R.id.collect_btn:
                // Ignored until the details have loaded, since goods_id comes from shopCollection.
                if (shopCollection != null) {
                    if (WicityHelper.getInstance(getActivity()).isLoggedIn()) {
                        String userId = WicityHelper.getInstance(getActivity()).getUserId();
                        // The favorite is added by a form-encoded POST of user_id and goods_id.
                        // The request is driven by hand instead of load(): listener.onStart is
                        // called, then request.http posts the entity to request.url with
                        // request.callback as the response handler.
                        ApiRequest request = new FavoriteRequest(getActivity(),
                                IpUtils.PHP_IP + "app=collect&act=addCollect");
                        List<NameValuePair> params = new ArrayList<NameValuePair>();
                        params.add(new BasicNameValuePair("user_id", userId));
                        params.add(new BasicNameValuePair("goods_id", shopCollection.getShopID()));  // add favorite
                        request.listener = favoriteCallback;
                        try {
                            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params);
                            if (request.listener != null)
                                request.listener.onStart();
                            request.http.post(request.url, entity, null, request.callback);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {   // not login, login first
                        // Without a login, the user is sent to the login screen instead and the
                        // favorite is not added.
                        WicityHelper.getInstance(getActivity());
                        startActivity(WicityHelper.buildLoginIntent());
                    }
                }
                return;
            case R.id.more_info_layout:
                // Empty text shows a toast instead of toggling. Once showShopInfo has run, its
                // fallback keeps the text non-empty.
                if (TextUtils.isEmpty(moreInfoText.getText().toString()))  // no more info
                {
                    MessageUtil.showToast(getActivity(), "暂无更多信息");
                } else {
                    // Toggles the text and swaps the arrow icon: down while expanded, right while
                    // collapsed.
                    if (moreInfoText.getVisibility() == View.GONE) {
                        moreInfoText.setVisibility(View.VISIBLE);
                        arrowButton.setImageResource(R.drawable.arrow_down_bg_icon);
                    } else {
                        moreInfoText.setVisibility(View.GONE);
                        arrowButton.setImageResource(R.drawable.arrow_right_bg_icon);
                    }
                }
                return;
            case R.id.buy_shop_btn:
                if (shopCollection != null)  //buy now
                {
                    if (WicityHelper.getInstance(getActivity()).isLoggedIn()) {
                        // BuyShopActivity receives the whole item under GOODS_DETAILS plus
                        // TYPE_DESC "buy". The group button below opens the same activity with
                        // TYPE_DESC "group" instead.
                        intent = new Intent(getActivity(), BuyShopActivity.class);
                        IntentHelper.putObject(intent, "GOODS_DETAILS", shopCollection);
                        intent.putExtra("TYPE_DESC", "buy");
                        // FLAG_APPLY_STYLE carries a style resource id.
                        intent.putExtra("FLAG_APPLY_STYLE",
                        R.style.Text_forButton);
                        startActivity(intent);  //goto buy activity
                    } else   // login first.
                    {
                        WicityHelper.getInstance(getActivity());
                        startActivity(WicityHelper.buildLoginIntent());
                    }
                }
                return;
            case R.id.second_kill_btn:
                if (shopCollection != null) {
                    if (WicityHelper.getInstance(getActivity()).isLoggedIn()) {
                        // Seckill opens SecondKillActivity with the item but no TYPE_DESC extra.
                        intent = new Intent(getActivity(), SecondKillActivity.class);
                        IntentHelper.putObject(intent, "GOODS_DETAILS", shopCollection);
                        intent.putExtra("FLAG_APPLY_STYLE",
                        R.style.Text_forButton);
                        startActivity(intent);  //goto second kill activity
                    } else   // login first.
                    {
                        WicityHelper.getInstance(getActivity());
                        startActivity(WicityHelper.buildLoginIntent());
                    }
                }
                return;
            case R.id.group_share_btn:
                if (shopCollection != null) {
                    if (WicityHelper.getInstance(getActivity()).isLoggedIn()) {
                        intent = new Intent(getActivity(), BuyShopActivity.class);
                        IntentHelper.putObject(intent, "GOODS_DETAILS", shopCollection);
                        intent.putExtra("FLAG_APPLY_STYLE",
                        R.style.Text_forButton);
                        intent.putExtra("TYPE_DESC", "group");
                        startActivity(intent);  //goto group activity
                    } else   // login first.
                    {
                        WicityHelper.getInstance(getActivity());
                        startActivity(WicityHelper.buildLoginIntent());
                    }
                }
                return;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_shop_details);

        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        advertGallery = (AdvertGallery) findViewById(R.id.tab_gallery);
        indicatorLayout = (LinearLayout) findViewById(R.id.tab_indicator);
        advertGallery.setOnItemListener(new ShopDetailsGalleryItemListener(this));

        shareButton = (ImageButton) findViewById(R.id.share_btn);
        collectButton = (ImageButton) findViewById(R.id.collect_btn);
        moreLayout = (LinearLayout) findViewById(R.id.more_info_layout);
        typeButton = (Button) findViewById(R.id.goods_type_btn);
        promotionPriceText = (TextView) findViewById(R.id.original_price_text);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        countdownView = (CountTextView) findViewById(R.id.count_down_txt);
        statusText = (TextView) findViewById(R.id.status_txt);
        // Registered before any countdown starts, so a countdown begun in showShopInfo reports its
        // finish to timerListener.
        countdownView.setOnFinishedListener(timerListener);
        arrowButton = (ImageButton) findViewById(R.id.arrow_img);
        moreInfoText = (TextView) findViewById(R.id.more_info_text);
        shopName = (TextView) findViewById(R.id.shop_name);
        oldPrice = (TextView) findViewById(R.id.old_price_text);
        currentPrice = (TextView) findViewById(R.id.discount_price_text);
        // setFlags replaces the paint's flags with the strike-through flag alone, so the original
        // price is drawn crossed out.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        brandPhone = (TextView) findViewById(R.id.brand_phone_text);
        goodsDesc = (TextView) findViewById(R.id.goods_desc);
        promotionText = (TextView) findViewById(R.id.promotion_txt);
        priceText = (TextView) findViewById(R.id.price_text);
        goodsSale = (TextView) findViewById(R.id.goods_sales_count);
        supplier = (TextView) findViewById(R.id.ecm_txt);
        seckillButton = (Button) findViewById(R.id.second_kill_btn);
        // Every click goes through onClick's id switch. The buy button is looked up with
        // findViewById each time and is never stored in a field.
        findViewById(R.id.buy_shop_btn).setOnClickListener(this);
        groupButton = (Button) findViewById(R.id.group_share_btn);
        seckillButton.setOnClickListener(this);
        groupButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        moreLayout.setOnClickListener(this);

        Intent intent = getIntent();
        goodsId = intent.getStringExtra("GOODS_ID");

        fromPage = intent.getStringExtra("from");
        String url;
        // Coming from an order, goodsId is looked up as goods_number together with the MERCHANT_ID
        // extra as channel_id; otherwise it is sent as goods_id. For example, GOODS_ID "123" from
        // elsewhere gives IpUtils.PHP_IP followed by app=goods&act=getGoodsInfo&goods_id=123.
        if ("order".equals(fromPage)) {
            url = IpUtils.PHP_IP + "app=goods&act=getGoodsInfoByCode&goods_number=" + goodsId
                    + "&channel_id=" + intent.getStringExtra("MERCHANT_ID");
        } else {
            url = IpUtils.PHP_IP + "app=goods&act=getGoodsInfo&goods_id=" + goodsId;
        }
        ShopCollectionDetailRequest request = new ShopCollectionDetailRequest(getActivity(),
                url);
        // The response goes to shopInfoCallback, which holds this activity.
        request.listener = shopInfoCallback;  // set callback
        request.load();

        // Reports a page view for this screen under the virtual mall app id, using the class name
        // and a fixed title.
        LocalPageCountUtil.sendLocalPage(getActivity(), AppIdUtils.virtualmallID,
                LocalPageCountUtil.getUrlData(getClass().getName(), "", "商品详情"));
    }


}
