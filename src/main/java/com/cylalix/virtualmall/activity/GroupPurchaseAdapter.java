/*
 * Auto-loading list adapter for group-purchase items. computeUrl gives the page address for a
 * position, loadMoreItem parses a fetched page into beans, and getView builds each row. A row
 * shows name, prices, join count and a product image with a progress wheel, and it runs a
 * countdown to the item's end time. When the countdown finishes it hides the buy button, which
 * otherwise checks login and joins the group for that row.
 */
package com.cylalix.virtualmall.activity;

import com.cylalix.virtualmall.utils.IpUtils;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.bean.ShopBean;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.widget.AbstractAutoLoadAdapter;
import com.cylalix.virtualmall.widget.CountTextView;
import com.cylalix.virtualmall.widget.ProgressWheel;
import com.cylalix.virtualmall.widget.WebImageView;
import com.cylalix.wicity.core.DataUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class GroupPurchaseAdapter extends AbstractAutoLoadAdapter<ShopBean> {
    final GroupPurchaseActivity activity;
    /**
     * Created once from the constructor's context and used for every row.
     */
    private LayoutInflater inflater;

    public GroupPurchaseAdapter(GroupPurchaseActivity activity, Context context, List<ShopBean> beans) {
        super(context, beans);
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final String computeUrl(int position) {
        // page numbers start at 1
        int pageNumber = position / this.getAppCountPerPage() + 1;
        // Example: if getAppCountPerPage returns 20, position 0 gives page 1, position 20 gives
        // page 2 and position 45 gives page 3. The pageSize in the URL is fixed at 20 whatever
        // that method returns.
        return IpUtils.JAVA_IP + "getCategoryList2.action?pageSize=20&pageNumber=" +
          pageNumber;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final View getView(int position, View convertView, ViewGroup parent) {
        ShopBean bean = this.getItem(position);
        // A new row is inflated on every call and convertView is not used, so each row gets its
        // own image listener, countdown and click listeners.
        View view = this.inflater.inflate(R.layout.group_purchase_item, null);
        WebImageView image = (WebImageView)view.findViewById(R.id.image);
        ProgressWheel wheel = (ProgressWheel)view.findViewById(R.id.progressWheel);
        TextView name = (TextView)view.findViewById(R.id.name);
        TextView price = (TextView)view.findViewById(R.id.price);
        TextView oldPrice = (TextView)view.findViewById(R.id.oldPrice);
        TextView amount = (TextView)view.findViewById(R.id.amount);
        CountTextView countdown = (CountTextView)view.findViewById(R.id.countdown);
        Button buyButton = (Button)view.findViewById(R.id.buy);

        name.setText(bean.getShopname());
        price.setText("￥" + MessageUtil.formatPrice(bean.getColumnPrize()));
        oldPrice.setText("￥" + MessageUtil.formatPrice(bean.getOldprice()));
        // setFlags replaces the paint's whole flag set, so anti-aliasing has to be passed again
        // together with the strike-through.
        oldPrice.getPaint().setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
        amount.setText(bean.getJoinnum() + "人已参团");
        String url = bean.getUrl();
        // A null or empty URL skips loading, so the image and wheel stay as the layout defines
        // them.
        if (!TextUtils.isEmpty(url)) {
            // only the first of the "&&&"-separated image URLs is shown
            String[] urlSplit = url.split("&&&");
            // A URL without the separator yields a single element, the whole string.
            url = urlSplit[0];
            image.setURLAsync(url, new ProductImageListener(this, wheel));
        }
        String endtime = bean.getEndtime();
        countdown.setOnFinishedListener(new ButtonHideOnFinish(this, buyButton));
        buyButton.setOnClickListener(new BuyClickListener(this, bean, amount));
        // Without an end time the countdown is never started, so its finish listener never hides
        // the buy button.
        if (!TextUtils.isEmpty(endtime)) {
            countdown.setEndTime(endtime);
            countdown.startTask();
        }
        return view;
    }

    @Override
    public final List<ShopBean> loadMoreItem(String data) {
        // Returns null when the text is not a JSON object, or when goodsList is missing or empty.
        // Otherwise the array goes to the activity's shared parser.
        JSONObject jsonObject = DataUtils.stringToJsonObject(data);
        if (jsonObject != null) {
            JSONArray array = jsonObject.optJSONArray("goodsList");
            if (array != null && array.length() > 0) {
                return GroupPurchaseActivity.parseGoodsList(activity, array);
            }
        }
        return null;
    }
}
