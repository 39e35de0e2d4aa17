/*
 * Shows product categories in a grid, fetched from the server through CategoryRequest. loadData
 * sends the request only while categories is null. CategoryLoadListener stores the result and,
 * when it has entries, calls setup to attach the adapter and the click listener. Tapping a cell
 * opens the shop list with that category passed under "CATEGORY", and the back button selects the
 * first tab.
 */
package com.cylalix.virtualmall.views;

import com.cylalix.virtualmall.utils.IpUtils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cylalix.virtualmall.activity.MainActivity;
import com.cylalix.virtualmall.activity.ShopListActivity;
import com.cylalix.virtualmall.bean.CategoryBean;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.net.CategoryRequest;
import com.cylalix.virtualmall.net.RequestListener;
import com.cylalix.virtualmall.widget.WebImageView;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.util.IntentUtil;

import java.util.List;

public class PageTwoView extends CommonView {

	List<CategoryBean> categories;
	Context context;
	private ImageButton backButton;
	private GridView gridView;
	/**
	 * Both listeners are created once for each view and reused for every request and every setup
	 * call.
	 */
	private RequestListener<List<CategoryBean>> dataCallback = new CategoryLoadListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new CategoryClickListener(this);

	public PageTwoView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(2130968579, this);
		backButton = (ImageButton) findViewById(2131165202);
		backButton.setVisibility(VISIBLE);
		backButton.setOnClickListener(new BackClickListener(this));
		gridView = (GridView) findViewById(2131165214);
	}

	protected void setup(List<CategoryBean> categories) {
		CategoryAdapter adapter = new CategoryAdapter(this, context, categories);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(itemClickListener);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public final void loadData() {
		// Any success stores its result, even an empty list, and a non-null result stops later
		// calls here. A null result or an error leaves categories null, so the next call sends the
		// request again.
		if (categories == null) {
			String url = IpUtils.PHP_IP + "app=category&act=getCateList";
			CategoryRequest req = new CategoryRequest(context, url);
			req.listener = dataCallback;
			req.load();
		}
	}

	@Override
	public View getView() {
		return this;
	}

	static class CategoryLoadListener
		implements RequestListener
	{

		final PageTwoView owner;

		public final void onStart()
		{
			MessageUtil.showLoading(owner.context);
		}

		public final void onFinish()
		{
		}

		/**
		 * The loading dialog is closed before the grid is built, so it is gone whether or not
		 * there are entries.
		 */
		public final void onSuccess(Object data)
		{
			List categories = (List)data;
			MessageUtil.dismissLoading();
			owner.categories = categories;
			if(categories != null && categories.size() > 0)
			{
				owner.setup(categories);
			} else
			{
				MessageUtil.showEmptyToast(owner.context);
			}
		}

		public final void onError(String reason)
		{
			MessageUtil.dismissLoading();
			// The empty toast is shown whatever the reason text says. A null reason shows nothing.
			if(reason != null)
			{
				MessageUtil.showEmptyToast(owner.context);
			}
		}
	
		CategoryLoadListener(PageTwoView owner)
		{
			this.owner = owner;
		}
	}

	static class CategoryClickListener
		implements android.widget.AdapterView.OnItemClickListener
	{

		final PageTwoView owner;

		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// The adapter's getItem returns the CategoryBean from the list given to setup.
			CategoryBean category = (CategoryBean)parent.getAdapter().getItem(position);
			Intent intent = new Intent(owner.context, ShopListActivity.class);
			IntentUtil.putExtra(intent, "CATEGORY", category);
			ProxyActivity.getProxy(owner.context).startActivity(intent);
		}

		CategoryClickListener(PageTwoView owner)
		{
			this.owner = owner;
		}
	}

	static class BackClickListener
		implements android.view.View.OnClickListener
	{

		final PageTwoView owner;

		public void onClick(View view)
		{
			MainActivity.selectFirstTab();
		}

		BackClickListener(PageTwoView owner)
		{
			this.owner = owner;
		}
	}

	/**
	 * Binds each CategoryBean to a grid cell with its image, name and child text. It reuses cells
	 * through ViewHolder tags.
	 */
	static class CategoryAdapter extends ArrayAdapter<CategoryBean>
	{
	    final PageTwoView owner;
	    private LayoutInflater inflater;

	    public View getView(int position, View convertView, ViewGroup parent)
	    {

	    	CategoryBean category = getItem(position);
	        ViewHolder vh = null;
	        if(convertView == null)
	        {
	            vh = new ViewHolder(this);
	            convertView = inflater.inflate(2130968580, null);
	            vh.image = (WebImageView) convertView.findViewById(2131165207);
	            vh.title = (TextView) convertView.findViewById(2131165215);
	            vh.subtitle = (TextView) convertView.findViewById(2131165216);
	            vh.topDivider = convertView.findViewById(2131165217);
	            vh.bottomDivider = convertView.findViewById(2131165218);
            
	            convertView.setTag(vh);
	        } else
	        {
	        	vh = (ViewHolder) convertView.getTag();
	        }
       
	        // Only items in the left column show the top divider
	        if(position % 2 == 0){
	       	 vh.topDivider.setVisibility(View.VISIBLE);
	            vh.bottomDivider.setVisibility(View.VISIBLE);
	       } else {
      
	           vh.topDivider.setVisibility(View.GONE);
	           vh.bottomDivider.setVisibility(View.VISIBLE);
	       }
        
	        vh.image.setURLAsync(category.getUrl());
	        vh.title.setText(category.getCategoryname());
	        vh.subtitle.setText(category.getChilds());        
	        return convertView;
	    }

	    public CategoryAdapter(PageTwoView owner, Context context, List<CategoryBean> list)
	    {
	        super(context, 0, list);
	        this.owner = owner;
	        inflater = LayoutInflater.from(context);
	    }

		/**
		 * Keeps one cell's child views so that findViewById runs only when a cell is inflated.
		 */
		static class ViewHolder
		{

			WebImageView image;
			TextView title;
			TextView subtitle;
			View topDivider;
			View bottomDivider;
			final CategoryAdapter adapter;

			ViewHolder(CategoryAdapter adapter)
			{
				this.adapter = adapter;
			}
		}
	}
}
