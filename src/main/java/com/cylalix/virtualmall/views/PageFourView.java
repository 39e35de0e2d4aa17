/*
 * One pager page with two tabs, saved goods and order history. Checking the book tab or calling
 * refresh shows the collection list and requests it for the current user; swiping an item away
 * drops it locally, asks the server to delete it and reloads through deleteCallback. The other tab
 * shows the order panel and loads status "1", the four status buttons reload with other values,
 * and orderCallback fills the counters and list. loadOrders needs userId, which only refresh sets,
 * so orders load only after refresh has run.
 */
package com.cylalix.virtualmall.views;

import com.cylalix.virtualmall.utils.IpUtils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvirex.plugin.ProxyActivity;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.adapter.BuyRememberAdapter;
import com.cylalix.virtualmall.adapter.ShopCollectionAdapter;
import com.cylalix.virtualmall.activity.MainActivity;
import com.cylalix.virtualmall.activity.ShopDetailsActivity;
import com.cylalix.virtualmall.net.ApiRequest;
import com.cylalix.virtualmall.bean.ResultStateParser;
import com.cylalix.virtualmall.bean.BuyRemember;
import com.cylalix.virtualmall.bean.BuyRememberAll;
import com.cylalix.virtualmall.bean.ShopCollection;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.cache.WicityHelper;
import com.cylalix.virtualmall.net.BuyRememberRequest;
import com.cylalix.virtualmall.net.RequestListener;
import com.cylalix.virtualmall.net.ShopCollectionListRequest;
import com.cylalix.virtualmall.widget.SlideCutListView;
import com.cylalix.wicity.core.StringUtil;

import java.util.List;

public class PageFourView extends CommonView implements View.OnClickListener {

	Context context;

	private ImageButton backButton;

	SlideCutListView collectList;
	ListView buyList;
	RadioGroup tabGroup;
	LinearLayout hintLayout;
	LinearLayout tipLayout;
	RelativeLayout emptyLayout;
	ViewPager viewPager;

	/**
	 * Set once the hint is closed; refresh then stops showing the hint again for the life of this
	 * view.
	 */
	boolean hintDismissed;
	private Button hideHintButton;

	TextView sumNumText;
	TextView waitNumText;
	TextView errorNumText;
	TextView successNumText;
	String userId;

	/**
	 * Inflates the layout into this view, wires listeners and hides the order tip panel; no data
	 * is requested until refresh runs, for example through onSelected.
	 */
	public PageFourView(final Context context, ViewPager viewPager) {
		super(context);

		this.viewPager = viewPager;
		this.context = context;

		LayoutInflater.from(context).inflate(R.layout.page_four_view, this);

		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				MainActivity.selectFirstTab();
			}
		});

		hintLayout = (LinearLayout) findViewById(R.id.btn_hint);
		hideHintButton = (Button) findViewById(R.id.btn_hide);

		emptyLayout = (RelativeLayout) findViewById(R.id.img_btn_empty);

		hideHintButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				hintLayout.setVisibility(View.GONE);
				hintDismissed = true;
			}
		});

		collectList = (SlideCutListView) findViewById(R.id.list_view);

		tabGroup = (RadioGroup) findViewById(R.id.tab_group);
		tipLayout = (LinearLayout) findViewById(R.id.detail_tip_layout);
		tipLayout.setVisibility(GONE);
		
		// This view is the click listener for all four status layouts; onClick picks the status
		// value by view id.
		OnClickListener orderStateListener = this;
		findViewById(R.id.wait_button_layout).setOnClickListener(orderStateListener);
		findViewById(R.id.error_button_layout).setOnClickListener(orderStateListener);
		findViewById(R.id.success_button_layout).setOnClickListener(orderStateListener);
		findViewById(R.id.all_button_layout).setOnClickListener(orderStateListener);

		sumNumText = (TextView) findViewById(R.id.sum_num);
		waitNumText = (TextView) findViewById(R.id.wait_num);
		errorNumText = (TextView) findViewById(R.id.error_num);
		successNumText = (TextView) findViewById(R.id.sucess_num);

		buyList = (ListView) findViewById(R.id.buy_list);

		// Any tab other than tab_book switches to the orders panel and loads status "1", the same
		// value the error button sends.
		tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkId) {
				if (checkId == R.id.tab_book) {
					refresh();
				} else {
					emptyLayout.setVisibility(View.GONE);
					tipLayout.setVisibility(View.VISIBLE);
					collectList.setVisibility(View.GONE);

					hintLayout.setVisibility(View.GONE);
					buyList.setVisibility(View.VISIBLE);

					loadOrders("1");
				}
			}
		});

		collectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> adapterView, View v,
					int position, long id) {
				Adapter adapter = adapterView.getAdapter();
				ShopCollection collection = (ShopCollection) adapter.getItem(position);
				Intent intent = new Intent(context, ShopDetailsActivity.class);
				intent.putExtra("GOODS_ID", collection.getShopID());
				// Details open through ProxyActivity's proxy for this context, not through
				// context.startActivity.
				ProxyActivity.getProxy(context).startActivity(intent);
			}

		});
		
		buyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView, View v,
					int position, long id) {
				Adapter adapter = adapterView.getAdapter();
				BuyRemember record = (BuyRemember) adapter.getItem(position);
				// 跳转到商品详情
				Intent intent = new Intent(context, ShopDetailsActivity.class);
				// Order rows send the merchant id and from=order as well as the goods id that
				// collection rows send.
				intent.putExtra("GOODS_ID", record.getProd_id());
				intent.putExtra("MERCHANT_ID", record.getMerchant_id());
				intent.putExtra("from", "order");
				ProxyActivity.getProxy(context).startActivity(intent);
			}
		});
	}
	
	@Override
	public void refresh() {
		((RadioButton)findViewById(R.id.tab_book)).setChecked(true);
		
		emptyLayout.setVisibility(View.VISIBLE);
		tipLayout.setVisibility(View.GONE);
		collectList.setVisibility(View.VISIBLE);
		
		buyList.setVisibility(View.GONE);

		if (!hintDismissed) {
			hintLayout.setVisibility(View.VISIBLE);
		}
		
		// userId is read from the host preferences on each refresh and kept for loadOrders and the
		// delete request; it is empty when those preferences can't be read.
		userId = WicityHelper.getInstance(context).getUserId();
		
		StringBuffer buffer = new StringBuffer();
		buffer.append(IpUtils.PHP_IP);
		buffer.append("app=collect&act=getCollectList&user_id=");
		buffer.append(userId);
		String url = buffer.toString();
		
		ShopCollectionListRequest request = new ShopCollectionListRequest(context, url, false);
		// The listener is set before load so onStart can show the loading dialog.
		request.listener = collectCallback;
		request.load();
	}

	protected final void loadOrders(String statusValue) {
		// With no user id no request is made, and the panel keeps what it showed before.
		if (!StringUtil.isNullOrEmpty(userId)) {
			StringBuffer buffer = new StringBuffer(IpUtils.JAVA_IP);
			buffer.append("orderHistory.action?status=");
			buffer.append(statusValue);
			buffer.append("&userId=");
			buffer.append(userId);
			// Asks for the first page only, at most 100 orders.
			buffer.append("&pageNumber=1&pageSize=100");
			String url = buffer.toString();
			
			BuyRememberRequest request = new BuyRememberRequest(context, url);
			request.listener = orderCallback;
			request.load();
		}
	}

	private RequestListener<List<ShopCollection>> collectCallback = new RequestListener<List<ShopCollection>>() {
		
		public void onError(String errorStr) {
			MessageUtil.dismissLoading();
			MessageUtil.showToast(context, errorStr);
		}

		public void onFinish() {
			MessageUtil.dismissLoading();
		}

		public void onStart() {
			MessageUtil.showLoading(context);
		}

		@Override
		public void onSuccess(final List<ShopCollection> result) {
			MessageUtil.dismissLoading();

			// A null or empty result leaves the list's previous adapter in place and shows the
			// empty toast.
			if (result != null && result.size() > 0) {
				final ShopCollectionAdapter adapter = new ShopCollectionAdapter(context, result);
				collectList.setAdapter(adapter);

				collectList.setViewPager(viewPager);
				collectList.setRemoveListener(new SlideCutListView.RemoveListener() {
					public void removeItem(SlideCutListView.RemoveDirection direction, int position) {
						// The item is read before result.remove because the delete URL needs its
						// goods id after the row is gone.
						ShopCollection collection = adapter.getItem(position);

						result.remove(position);
						adapter.notifyDataSetChanged();
						
						StringBuffer buffer = new StringBuffer(IpUtils.PHP_IP);
						buffer.append("app=collect&act=delCollect");
						buffer.append("&user_id=");
						buffer.append(userId);
						buffer.append("&goods_id=");
						buffer.append(collection.getShopID());
						String url = buffer.toString();
						
						ApiRequest request = new ResultStateParser(context, url);
						request.listener = deleteCallback;
						request.load();
					}
				});
			} else {
				MessageUtil.showEmptyToast(context);
			}
		}
	};
	
	/**
	 * Both outcomes reload the list from the server, so a delete the server refuses brings the
	 * removed row back.
	 */
	RequestListener<String> deleteCallback = new RequestListener<String>() {
		public void onError(String errorStr) {
			MessageUtil.dismissLoading();
			MessageUtil.showToast(context, errorStr);
			refresh();
		}

		public void onFinish() {
			
		}

		public void onStart() {
			MessageUtil.showLoading(context);
		}

		@Override
		public void onSuccess(String result) {
			MessageUtil.dismissLoading();
			// A result of "1" counts as deleted; any other value shows the failure toast.
			if ("1".equals(result)) {
				MessageUtil.showToast(context, "删除成功");
			} else {
				MessageUtil.showToast(context, "删除失败！");
			}
			refresh();
		}
	};

	private RequestListener<BuyRememberAll> orderCallback = new RequestListener<BuyRememberAll>() {

		public void onError(String errorStr) {
			MessageUtil.dismissLoading();
			// Only a null error message shows the empty toast; any other error just closes the
			// loading dialog.
			if (errorStr == null) {
				MessageUtil.showEmptyToast(context);
			}
		}

		public void onFinish() {
			
		}

		public void onStart() {
			MessageUtil.showLoading(context);
		}

		@Override
		public void onSuccess(BuyRememberAll result) {
			MessageUtil.dismissLoading();

			// Counters and list are updated even when the order list is empty, and the empty toast
			// follows.
			if (result != null) {
				setup(result);
				List<BuyRemember> buyList = result.getBuys();
				if (buyList == null || buyList.size() == 0) {
					MessageUtil.showEmptyToast(context);
				}
			}
		}
	};

	public View getView() {
		return this;
	}

	/**
	 * Status value by button: wait "0", error "1", all "6", success "7".
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wait_button_layout:
			loadOrders("0");
			break;
		case R.id.error_button_layout:
			loadOrders("1");
			break;
		case R.id.all_button_layout:
			loadOrders("6");
			break;
		case R.id.success_button_layout:
			loadOrders("7");
			break;
		default:
			break;
		}
	}

	/**
	 * Fills the four counters from the response and replaces the order list's adapter with a new
	 * one over getBuys().
	 */
	protected void setup(BuyRememberAll remembers) {
		sumNumText.setText(remembers.getSumNum());
		waitNumText.setText(remembers.getWaitNum());
		errorNumText.setText(remembers.getErrorNum());
		successNumText.setText(remembers.getSucessNum());
		
		BuyRememberAdapter adapter = new BuyRememberAdapter(context, remembers.getBuys());
		buyList.setAdapter(adapter);
	}
}
