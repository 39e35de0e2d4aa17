/*
 * Builds the limited-time seckill screen as a vertical stack of inflated views inside container.
 * Each onResume clears container and fetches the goods groups again, and the result goes to a
 * callback holding this activity. Three static builders append rows: entries with a begin time,
 * goods cards with a countdown, and entries with an end time. The builders only append, so rows
 * appear in the order the builders are called.
 */
package com.cylalix.virtualmall.activity;

import com.cylalix.virtualmall.utils.IpUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.AppIdUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.net.GoodsGroupParser;
import com.cylalix.virtualmall.widget.CountTextView;
import com.cylalix.virtualmall.widget.WebImageView;

import java.util.List;

public class TimeSeckillActivity extends BaseFragmentActivity {
  LinearLayout container;
  private String[] bannerUrls = {"http://203.0.113.2:17090/sctravelcms/icon/3/52521db9e4b08efed03dc53f_d.jpg", "http://203.0.113.2:17090/sctravelcms/icon/3/52521db9e4b08efed03dc54b_d.jpg"};

  /**
   * Adds one entry per goods showing its name and begin time.
   */
  static void addBeginItems(TimeSeckillActivity activity, List<ShopBean> list) {
    for (int i = 0; i < list.size(); i++) {
      ShopBean bean = list.get(i);
      // Inflated with a null parent, so the XML root's layout params are not applied; the row is
      // added to container directly.
      View itemView = LayoutInflater.from(activity.getActivity()).inflate(R.layout.item_seckill_begin, null);
      TextView titleText = (TextView) itemView.findViewById(R.id.seckill_title);
      // Name and begin time share one TextView on two lines. A tap goes to a buy listener bound to
      // this bean.
      titleText.setText(bean.getShopname() + "\n" + bean.getBegintime());
      titleText.setOnClickListener(new TimeSeckillBuyClickListener(activity, bean));
      activity.container.addView(itemView);
    }
  }

  /**
   * Adds a header and one goods card with a countdown per goods.
   */
  static void addGoodsItems(TimeSeckillActivity activity, List<ShopBean> list) {
    // A single header precedes the cards and is added even when the list is empty.
    View headerView = LayoutInflater.from(activity.getActivity()).inflate(R.layout.item_seckill_header, null);
    activity.container.addView(headerView);
    for (int i = 0; i < list.size(); i++) {
      ShopBean bean = list.get(i);
      View itemView = LayoutInflater.from(activity.getActivity()).inflate(R.layout.item_seckill_goods, null);
      LinearLayout itemLayout = (LinearLayout) itemView.findViewById(R.id.goods_layout);
      itemLayout.setOnClickListener(new TimeSeckillProductClickListener(activity, bean));
      WebImageView goodsImage = (WebImageView) itemView.findViewById(R.id.goods_img);
      TextView nameText = (TextView) itemView.findViewById(R.id.goods_name);
      TextView priceText = (TextView) itemView.findViewById(R.id.goods_price);
      TextView remainderText = (TextView) itemView.findViewById(R.id.goods_remainder);
      TextView stateText = (TextView) itemView.findViewById(R.id.seckill_state_txt);
      TextView tipText = (TextView) itemView.findViewById(R.id.seckill_tip_txt);
      CountTextView countView = (CountTextView) itemView.findViewById(R.id.count_down_view);
      // The finish listener gets this card's own state, tip, countdown and layout views, so each
      // card's finish event is tied to that card.
      countView.setOnFinishedListener(new TimeSeckillCountFinishListener(activity, stateText, countView, tipText, itemLayout));
      String url = bean.getUrl();
      if (!TextUtils.isEmpty(url)) {
        // several image urls are joined with "&&&", only the first is shown
        goodsImage.setURLAsync(url.split("&&&")[0]);
      }
      nameText.setText(bean.getShopname());
      priceText.setText(bean.getColumnPrize());
      remainderText.setText(bean.getRemainder());
      // Counts down to the begin time; without one, the countdown is not started.
      if (!TextUtils.isEmpty(bean.getBegintime())) {
        countView.setEndTime(bean.getBegintime());
        countView.startTask();
      }
      activity.container.addView(itemView);
    }
  }

  /**
   * Adds one entry per goods showing its name and end time.
   */
  static void addEndItems(TimeSeckillActivity activity, List<ShopBean> list) {
    for (int i = 0; i < list.size(); i++) {
      ShopBean bean = list.get(i);
      View itemView = LayoutInflater.from(activity.getActivity()).inflate(R.layout.item_seckill_end, null);
      TextView titleText = (TextView) itemView.findViewById(R.id.seckill_title);
      titleText.setOnClickListener(new TimeSeckillShopClickListener(activity, bean));
      ImageView markImage = (ImageView) itemView.findViewById(R.id.seckill_img);
      titleText.setText(bean.getShopname() + "\n" + bean.getEndtime());
      // The first row keeps the image from its layout; every later row gets seckill_mark.
      if (i > 0) {
        markImage.setImageResource(R.drawable.seckill_mark);
      }
      activity.container.addView(itemView);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_time_seckill);

    container = (LinearLayout) findViewById(R.id.goods_group_id);

    LocalPageCountUtil.sendLocalPage(getActivity(), AppIdUtils.virtualmallID,
        LocalPageCountUtil.getUrlData(getClass().getName(), "", "正在秒杀"));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Cleared before reloading, so returning to the screen does not stack a second copy of the
    // rows.
    container.removeAllViews();

    // Uses the JAVA_IP base rather than the PHP_IP endpoints the other screens call.
    GoodsGroupParser goodsGroupParser = new GoodsGroupParser(getActivity(),
        IpUtils.JAVA_IP + "limitSpike2.action");
    goodsGroupParser.listener = new TimeSeckillDataCallback(this);
    goodsGroupParser.load();
  }
}
