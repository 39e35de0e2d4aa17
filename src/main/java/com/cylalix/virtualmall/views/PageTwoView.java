package com.cylalix.virtualmall.views;

import com.cylalix.virtualmall.utils.IpUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import com.cylalix.virtualmall.bean.CategoryBean;
import com.cylalix.virtualmall.net.CategoryRequest;
import com.cylalix.virtualmall.net.RequestListener;

import java.util.List;

/**
 * Second tab page: a grid of categories loaded from the category list service.
 */
public class PageTwoView extends CommonView {

	List<CategoryBean> categories;
	Context context;
	private ImageButton backButton;
	private GridView gridView;
	/**
	 * Both listeners are created with the view, so every grid that setup builds shares them.
	 */
	private RequestListener<List<CategoryBean>> dataCallback = new PageTwoView$1(this);
	private AdapterView.OnItemClickListener itemClickListener = new PageTwoView$2(this);

	public PageTwoView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(2130968579, this);
		backButton = (ImageButton) findViewById(2131165202);
		backButton.setVisibility(VISIBLE);
		backButton.setOnClickListener(new PageTwoView$3(this));
		gridView = (GridView) findViewById(2131165214);
	}

	/**
	 * A new adapter is built on each call. The only caller passes a non-empty list.
	 */
	protected void setup(List<CategoryBean> categories) {
		PageTwoView$MyAdapter adapter = new PageTwoView$MyAdapter(this, context, categories);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(itemClickListener);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public final void loadData() {
		// This stays null until a reply stores a list. An empty reply still counts as loaded, so
		// no further request is made.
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

}
