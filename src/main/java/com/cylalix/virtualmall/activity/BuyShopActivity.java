/*
 * Lets the user pick a quantity of one item passed in the intent, shows the total and the saving,
 * collects a delivery phone number and sends a create-order request. onCreate reads the item and
 * works out the quantity cap. refreshPrice redraws the price views from quantity. onClick keeps
 * quantity within 1..maxQuantity, opens the phone dialog, or builds the order URL, whose result
 * goes to BuyShopCallback.
 */
package com.cylalix.virtualmall.activity;

import com.cylalix.virtualmall.utils.IpUtils;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.util.IntentUtil;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.bean.BuyResult;
import com.cylalix.virtualmall.bean.ShopCollection;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.cache.WicityHelper;
import com.cylalix.virtualmall.net.BuyResultRequest;
import com.cylalix.virtualmall.net.RequestListener;
import com.cylalix.wicity.core.StringUtil;

import java.text.DecimalFormat;

/**
 * 立即购买
 * 
 */
public class BuyShopActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	TextView shopNameView;
	TextView stockView;
	TextView purchaseCountView;
	TextView quantityView;
	TextView phoneView;
	TextView totalPriceView;
	TextView savingView;
	TextView savingLabel;

	ShopCollection shop;
	int quantity = 1;
	boolean isGroup = false;
	/**
	 * Parsed once in onCreate so refreshPrice only does arithmetic; a promotionPrice of 0 makes it
	 * leave the price views as they are.
	 */
	double promotionPrice = 0, oldPrice = 0;
	/**
	 * Cap used when the item gives no nonzero count.
	 */
	int maxQuantity = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_shop);
		findViewById(R.id.return_button).setOnClickListener(this);
		findViewById(R.id.button_minus).setOnClickListener(this);
		findViewById(R.id.button_plus).setOnClickListener(this);
		findViewById(R.id.buy_shop_button).setOnClickListener(this);
		shopNameView = (TextView) findViewById(R.id.shop_name);
		stockView = (TextView) findViewById(R.id.stock);
		purchaseCountView = (TextView) findViewById(R.id.purchase_limit);
		quantityView = (TextView) findViewById(R.id.buy_count);
		phoneView = (TextView) findViewById(R.id.phone);
		totalPriceView = (TextView) findViewById(R.id.total_price);
		savingView = (TextView) findViewById(R.id.saving);
		savingLabel = (TextView) findViewById(R.id.saving_label);
		phoneView.setOnClickListener(this);
		shop = (ShopCollection) IntentUtil.getExtra(getIntent(), "GOODS_DETAILS");
		// The intent must carry both GOODS_DETAILS and TYPE_DESC, since equals is called on the
		// TYPE_DESC extra directly.
		isGroup = getIntent().getStringExtra("TYPE_DESC").equals("group");
		shopNameView.setText(shop.getShopName());

		// 设置最大购买数
		if (shop.getSys_count() != 0) {
			maxQuantity = shop.getSys_count();
		}
		if (shop.getLimit_count() != 0) {
			maxQuantity = shop.getLimit_count();
		}
		if (shop.getPromotion_count() != 0) {
			maxQuantity = shop.getPromotion_count();
		}
		stockView.setText(new StringBuilder().append(maxQuantity).toString());

		String phone = WicityHelper.getInstance(getActivity()).getPhone();
		// The stored phone is filled in only when it is non-empty.
		if (!StringUtil.isNullOrEmpty(phone))
			phoneView.setText(phone);
		promotionPrice = Double.valueOf(shop.getPromotion_price());
		oldPrice = Double.valueOf(shop.getShopOldPrice());
		refreshPrice();
	}

	/**
	 * Example: promotion 9.9, old 19.9, quantity 3 gives a total of 29.70 and a saving of 30.00 in
	 * the "#0.00" format. The quantity text updates even when the price is 0.
	 */
	private void refreshPrice() {
		quantityView.setText("" + quantity);
		if (promotionPrice == 0)
			return;
		double totalPrice = promotionPrice * quantity;
		double saving = (oldPrice - promotionPrice) * quantity;
		DecimalFormat df = new DecimalFormat("#0.00");
		totalPriceView.setText(getResources().getString(R.string.dollar_tag,
				df.format(totalPrice)));
		// A zero saving still shows as 0.00; only a promotion price above the old price hides both
		// views.
		if (saving < 0) {
			savingLabel.setVisibility(View.GONE);
			savingView.setVisibility(View.GONE);
		} else {
			savingLabel.setVisibility(View.VISIBLE);
			savingView.setVisibility(View.VISIBLE);
			savingView.setText(getResources().getString(R.string.dollar_tag,
					df.format(saving)));
		}
	}

	/**
	 * Created with the activity, so every order request shares one callback bound to this
	 * instance.
	 */
	private RequestListener<BuyResult> resultCallback = new BuyShopCallback(this);

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.return_button:
			finish();
			break;
		// Quantity never drops below 1: stepping down from 1 gives 0, which is reset to 1, and the
		// minus button is disabled at 1.
		case R.id.button_minus:
			quantity--;
			findViewById(R.id.button_plus).setEnabled(true);
			if (quantity == 0) {
				findViewById(R.id.button_minus).setEnabled(false);
				quantity = 1;
			} else if (quantity == 1) {
				findViewById(R.id.button_minus).setEnabled(false);
			}
			refreshPrice();
			break;
		case R.id.button_plus:
			// Clamped to maxQuantity, and plus is disabled once the cap is reached; e.g. with a
			// cap of 5, tapping at 5 leaves 5.
			quantity++;
			findViewById(R.id.button_minus).setEnabled(true);
			if (quantity >= maxQuantity) {
				findViewById(R.id.button_plus).setEnabled(false);
				quantity = maxQuantity;
			} else if (quantity == maxQuantity) {
				findViewById(R.id.button_plus).setEnabled(false);
			}
			refreshPrice();
			break;
		case R.id.phone:
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			View dialogView = inflater.inflate(R.layout.callcenter_dialog, null);
			EditText inputView = (EditText) dialogView.findViewById(R.id.content);
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle("请输入收货手机号码");
			builder.setView(dialogView);
			final AlertDialog dialog = builder.create();
			dialog.show();
			// Confirm hands the input field and dialog to ShopBuyPhoneValidateListener; cancel
			// hands the dialog to BuyShopDialogCancelListener.
			dialogView.findViewById(R.id.confirm).setOnClickListener(new ShopBuyPhoneValidateListener(this,inputView,dialog));
			dialogView.findViewById(R.id.cancel).setOnClickListener(new BuyShopDialogCancelListener(this,dialog));
			break;
		case R.id.buy_shop_button:
			// An order needs a non-empty phone and a logged-in user; without a user id the login
			// screen opens and nothing is sent.
			String acceptPhone = phoneView.getText().toString();
			if(StringUtil.isNullOrEmpty(acceptPhone)){
				MessageUtil.showToast(getActivity(), "电话号码不能为空！");
				return;
			}
			String userId = WicityHelper.getInstance(getActivity()).getUserId();
			if(StringUtil.isNullOrEmpty(userId)){
				MessageUtil.showToast(getActivity(), "请先登录示例平台！");
				// Called only for its side effect; the result is discarded before the static
				// buildLoginIntent call.
				WicityHelper.getInstance(getActivity());
				startActivity(WicityHelper.buildLoginIntent());
				return;
			}
			String shopId = shop.getShopID();
			// Sends the phone, user id, quantity and item id with fixed calltype 3 and
			// moblieSystem 1; e.g. quantity 2 adds prizeNumber=2.
			StringBuffer buffer = new StringBuffer(IpUtils.JAVA_IP + "creatOrder.action?")
					.append("userPhone=")//手机号码 
					.append(acceptPhone)
					.append("&userId=")//用户ID
					.append(userId)
					.append("&calltype=3")
					.append("&prizeNumber=")// 购买数量
					.append(quantity)
					.append("&prizeId=")// 商品ID
					.append(shopId)
					.append("&moblieSystem=")// 设备系统
					.append(1);
			// businessId is added only when the item has an action id.
			String businessId = shop.getActionID();
			if(!StringUtil.isNullOrEmpty(businessId))
				buffer.append("&businessId=").append(businessId);
			//得到结果
			BuyResultRequest request = new BuyResultRequest(getActivity(), buffer.toString());
	        request.listener = resultCallback;
	        request.load();
			break;
		default:
			break;
		}
	}

}
