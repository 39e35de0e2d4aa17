/*
 * Lists the goods of one category and requests the list again whenever the sort or brand filter
 * changes. onCreate reads the category from the CATEGORY extra and calls loadGoods, which builds
 * the URL from categoryId, sortBy, sortRule and brandId. The response reaches showGoods through
 * goodsListCallback. Sort and category controls are handled by listener classes holding this
 * activity. A brand picked in a child screen comes back through onActivityResult and triggers
 * another loadGoods.
 */
package com.cylalix.virtualmall.activity;

import com.cylalix.virtualmall.utils.IpUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.cmcc.wificity.plus.core.utils.AppIdUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.common.IntentHelper;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.adapter.ShopCollectionAdapter;
import com.cylalix.virtualmall.bean.CategoryBean;
import com.cylalix.virtualmall.bean.ShopCollection;
import com.cylalix.virtualmall.net.RequestListener;
import com.cylalix.virtualmall.net.ShopCollectionListRequest;
import com.cylalix.virtualmall.widget.RightNavBarView;
import com.cylalix.virtualmall.widget.TitleView;

import java.util.List;

public class ShopListActivity extends BaseFragmentActivity {
    String categoryId;
    String categoryName;
    TitleView titleView;
    RightNavBarView rightNavBar;
    /**
     * Only sent once sortBy is set, and sortBy starts null, so the first load is unsorted.
     */
    String sortRule = "a";
    String sortBy;
    boolean sortAscending = true;
    ListView listView;
    RadioGroup sortGroup;
    int selectedIndex;
    /**
     * Null means no brand filter. It is set from the SHOP_ID result in onActivityResult and kept
     * for later loads.
     */
    String brandId;

    ShopCollectionAdapter adapter = null;
    private AdapterView.OnItemClickListener itemClickListener = new ShopListItemClickListener(this);
    Handler handler = new Handler(new ShopListHandlerCallback(this));
    private RequestListener<List<ShopCollection>> goodsListCallback = new ShopListDataCallback(this);

    /**
     * Load goods of the current category with the selected sort and brand.
     */
    final void loadGoods() {
        String url = IpUtils.PHP_IP + "app=goods&act=getGoodsList" + "&cate_id=" + categoryId;
        // Both sortby and rule are added only when sortBy is set. For example, sortBy "price" with
        // the default rule gives ...&cate_id=5&sortby=price&rule=a.
        if (sortBy != null)  //sort or not
            url += "&sortby=" + sortBy;
        if (sortBy != null)
            url += "&rule=" + sortRule;
        if (brandId != null)   // brandid not null
            url += "&brand_id=" + brandId;
        Log.d("goods sort url ", url);
        // sortAscending is passed to the request object itself rather than put into the URL.
        ShopCollectionListRequest request = new ShopCollectionListRequest(getActivity(),
                url, sortAscending);
        request.listener = goodsListCallback;
        request.load();
    }

    /**
     * Show goods list for the specified category.
     */
    protected final void showGoods(List<ShopCollection> shopCollectionsList) {
        // Each response gets a new adapter, so the list shows only the latest result.
        adapter = new ShopCollectionAdapter(getActivity(), shopCollectionsList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with RESULT_OK carries SHOP_ID, the extra that
        // ShoperActivity.finishWithShop returns. The brand filter is stored and the list reloads
        // with the current sort.
        if (requestCode == 1 && resultCode == RESULT_OK) {     // select shop from list
            brandId = data.getStringExtra("SHOP_ID");
            loadGoods();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_shop_list);

        titleView = (TitleView) findViewById(R.id.title_view);
        titleView.setRightButtonImg(R.drawable.right_nav_img);
        titleView.setVisible(View.VISIBLE);

        listView = (ListView) findViewById(R.id.shop_list);
        rightNavBar = (RightNavBarView) findViewById(R.id.right_nav_bar);
        sortGroup = (RadioGroup) findViewById(R.id.sort_group);
        rightNavBar.setOnTouchRightNavBarChangeListener(new ShopListNavBarListener(this));

        sortGroup.setOnCheckedChangeListener(new ShopListCheckedChangeListener(this));
        titleView.setRightListener(new ShopListCategoryClickListener(this));

        Intent intent = getIntent();
        // The CATEGORY extra must be present; without it, the category is null and reading its
        // name fails.
        CategoryBean category = (CategoryBean) IntentHelper.getObject(intent, "CATEGORY");
        categoryName = category.getCategoryname();

        titleView.setTilte(categoryName);
        categoryId = category.getCategoryid();
        loadGoods();

        LocalPageCountUtil.sendLocalPage(getActivity(), AppIdUtils.virtualmallID,
                LocalPageCountUtil.getUrlData(getClass().getName(), "", categoryName));
    }
}
