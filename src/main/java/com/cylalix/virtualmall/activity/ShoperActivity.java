/*
 * Shows the brands of one category and hands the chosen one back to the caller. onCreate titles
 * the screen with CATE_NAME and requests the brand list for CATE_ID. The response reaches
 * showBusinesses through businessCallback. A tap is handled by a listener holding this activity,
 * and finishWithShop returns the chosen brand.
 */
package com.cylalix.virtualmall.activity;

import com.cylalix.virtualmall.utils.IpUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.cmcc.wificity.plus.core.utils.AppIdUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.adapter.BusinessAdapter;
import com.cylalix.virtualmall.bean.Business;
import com.cylalix.virtualmall.net.BusinessRequest;
import com.cylalix.virtualmall.net.RequestListener;
import com.cylalix.virtualmall.widget.TitleView;

import java.util.List;

public class ShoperActivity extends BaseFragmentActivity {
    ListView listView;
    private RequestListener<List<Business>> businessCallback = new ShoperDataCallback(this);

    /**
     * Return to parent activity with the selected brand id.
     *
     * @param business
     */
    protected final void finishWithShop(Business business) {
        // The brand id goes back under SHOP_ID with RESULT_OK, which is what
        // ShopListActivity.onActivityResult reads before reloading its goods.
        Intent intent = new Intent();
        intent.putExtra("SHOP_ID", business.getBrandID());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Show businesses of the specified category.
     */
    protected final void showBusinesses(List<Business> businessList) {
        BusinessAdapter adapter = new BusinessAdapter(getActivity(), businessList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ShoperItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate here; it only has to precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoper);

        listView = (ListView) findViewById(R.id.shoper_list);
        TitleView titleView = (TitleView) findViewById(R.id.shoper_title);

        Intent intent = getIntent();
        String categoryName = intent.getStringExtra("CATE_NAME");    //brand list title
        titleView.setTilte(categoryName);
        String categoryId = intent.getStringExtra("CATE_ID");    //category id
        BusinessRequest request = new BusinessRequest(getActivity(),
                IpUtils.PHP_IP + "app=brand&act=getBrandList&cate_id=" + categoryId);
        request.listener = businessCallback;
        request.load();

        // Reports a page view titled with the CATE_NAME extra.
        LocalPageCountUtil.sendLocalPage(getActivity(), AppIdUtils.virtualmallID,
                LocalPageCountUtil.getUrlData(getClass().getName(), "", intent.getStringExtra("CATE_NAME")));
    }
}
