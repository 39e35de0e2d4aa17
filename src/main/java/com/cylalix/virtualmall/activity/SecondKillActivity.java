/*
 * Runs the flash-sale order screen for the ShopCollection passed as the "GOODS_DETAILS" extra.
 * onCreate shows the goods name and prices, pre-fills the phone, and for a logged-in user sends a
 * spike-status request handled by SecondKillCallback. The ok button builds an order URL and sends
 * a BuyResultRequest to SecondKillBuyCallback, but only when seckillAvailable is true; otherwise
 * it shows a failure toast and closes. Tapping the phone field opens a dialog to enter a delivery
 * number.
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
import com.pelvirex.plugin.util.IntentHelper;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.bean.BuyResult;
import com.cylalix.virtualmall.bean.ShopCollection;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.cache.WicityHelper;
import com.cylalix.virtualmall.net.BuyResultRequest;
import com.cylalix.virtualmall.net.RequestListener;
import com.cylalix.virtualmall.net.SpikeStatusRequest;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;

/**
 * 限时秒杀界面
 * 
 */
public class SecondKillActivity extends BaseFragmentActivity implements View.OnClickListener {
	TextView shopNameText;
	TextView phoneText;
	TextView priceText;
	TextView oldPriceText;
	TextView limitText;
	TextView oldPriceLabel;
	private ShopCollection shop;
	/**
	 * Starts false, so pressing ok shows the failure toast and closes the screen until this is set
	 * true.
	 */
	boolean seckillAvailable;
	/**
	 * Sent as prizeNumber when an order is placed.
	 */
	int quantity = 1;
	String userId = null;

	/**
	 * Created once with the activity and reused as the listener for the status request.
	 */
	private RequestListener<String> limitSpikeCallback = new SecondKillCallback(this);

	private RequestListener<BuyResult> orderCallback = new SecondKillBuyCallback(this);

	/**
	 * Returns null unchanged; appended to a StringBuffer, null becomes the text "null". Encoding
	 * failure is rethrown unchecked, since UTF-8 is always available.
	 */
	private static String encodeParam(String value) {
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "utf-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.ok:
			// Checks run in order (sale available, phone present, user logged in); a failed phone
			// or login check shows a toast and leaves the screen open.
			if (seckillAvailable) {
				String phone = phoneText.getText().toString();
				if (StringUtil.isNullOrEmpty(phone)) {
					MessageUtil.showToast(getActivity(), "电话号码不能为空！");
					break;
				}
				String wicityUserId = WicityHelper.getInstance(getActivity()).getUserId();
				if (StringUtil.isNullOrEmpty(wicityUserId)) {
					MessageUtil.showToast(getActivity(), "您还没有登录！");
					break;
				}
				String productId = shop.getShopID();
				// Each value is URL-encoded; for example, phone "123 45" is sent as "123+45".
				StringBuffer buffer = new StringBuffer(
						IpUtils.JAVA_IP + "creatOrder.action?");
				buffer.append("userPhone=");
				buffer.append(encodeParam(phone));
				buffer.append("&userId=");
				buffer.append(encodeParam(wicityUserId));
				buffer.append("&calltype=3");
				buffer.append("&prizeNumber=").append(quantity);
				buffer.append("&prizeId=").append(encodeParam(productId));
				buffer.append("&moblieSystem=1");

				// businessId is added only when the goods carry a non-empty action id.
				String businessid = shop.getActionID();
				if (!StringUtil.isNullOrEmpty(businessid)) {
					buffer.append("&businessId=");
					buffer.append(encodeParam(businessid));
				}

				BuyResultRequest parser = new BuyResultRequest(getActivity(), buffer.toString());
				parser.listener = orderCallback;
				parser.load();
			} else {
				MessageUtil.showToast(getActivity(), "抱歉,秒杀失败!");
				SecondKillActivity.this.finish();
			}
			break;

		case R.id.back:
			SecondKillActivity.this.finish();
			break;
		case R.id.phone:
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			// Inflated without a parent because the dialog takes the view through setView.
			View view = inflater.inflate(R.layout.view_txsend_messagedialog, null);
			final EditText editText = (EditText) view.findViewById(R.id.phoneNum);
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle("请输入收货手机号码");
			builder.setView(view);
			final AlertDialog dialog = builder.create();
			dialog.show();
			// Both listeners receive the dialog, and the confirm listener also receives the edit
			// text, so they can act on it after the user chooses.
			view.findViewById(R.id.dialogOk).setOnClickListener(
					new PhoneNumberConfirmListener(this, editText, dialog));
			view.findViewById(R.id.cancel).setOnClickListener(
					new SecondKillDialogCancelListener(this, dialog));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_kill);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.ok).setOnClickListener(this);
		shopNameText = (TextView) findViewById(R.id.shopName);
		phoneText = (TextView) findViewById(R.id.phone);
		priceText = (TextView) findViewById(R.id.newPrice);
		oldPriceText = (TextView) findViewById(R.id.oldPrice);
		oldPriceLabel = (TextView) findViewById(R.id.oldPriceTag);
		limitText = (TextView) findViewById(R.id.limitInfo);
		phoneText.setOnClickListener(this);
		// The extra must be present, since the next line and the price code dereference shop.
		shop = (ShopCollection) IntentHelper.getExtra(getIntent(), "GOODS_DETAILS");
		shopNameText.setText(shop.getShopName());
		String phone = WicityHelper.getInstance(getActivity()).getPhone();
		limitText.setText("");
		if (!StringUtil.isNullOrEmpty(phone)) {
			phoneText.setText(phone);
		}
		userId = WicityHelper.getInstance(getActivity()).getUserId();
		// The status query is sent only for a logged-in user and always asks for one item;
		// userPhone is added only when a phone is known.
		if (!StringUtil.isNullOrEmpty(userId)) {
			String shopID = shop.getShopID();
			StringBuffer buf = new StringBuffer(
					IpUtils.JAVA_IP + "sreachLimitSpike.action?prizeNumber=1");
			if (!StringUtil.isNullOrEmpty(phone)) {
				buf.append("&userPhone=");
				buf.append(encodeParam(phone));
			}
			buf.append("&userId=");
			buf.append(encodeParam(userId));
			buf.append("&prizeId=");
			buf.append(encodeParam(shopID));
			String url = buf.toString();

			SpikeStatusRequest request = new SpikeStatusRequest(getActivity(), url);
			request.listener = limitSpikeCallback;
			request.load();
		}
		// Both prices are strings parsed as doubles; a non-numeric value throws
		// NumberFormatException.
		double newPrice = Double.valueOf(shop.getPromotion_price());
		double oldPrice = Double.valueOf(shop.getShopOldPrice());
		DecimalFormat df = new DecimalFormat("#0.00");
		// Shows the promotion price string as given, not passed through the two-decimal format.
		priceText.setText(getResources().getString(R.string.price_text, shop.getPromotion_price()));
		// The old-price row shows the saving, old minus new. For example, old 99.9 and new 59
		// display "40.90", and equal prices display "0.00". The row is hidden only when the old
		// price is lower.
		if (oldPrice < newPrice) {
			oldPriceLabel.setVisibility(View.GONE);
			oldPriceText.setVisibility(View.GONE);
		} else {
			oldPriceLabel.setVisibility(View.VISIBLE);
			oldPriceText.setVisibility(View.VISIBLE);

			oldPriceText.setText(getResources().getString(R.string.price_text,
					df.format(oldPrice - newPrice)));
		}
	}
}
