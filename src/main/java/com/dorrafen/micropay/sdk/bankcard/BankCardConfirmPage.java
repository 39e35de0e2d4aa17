/*
 * Shows the card and order details cached by earlier steps and collects the cardholder's name,
 * mobile number and ID number, plus expiry and CVN2 for any card type other than DEBIT_CARD.
 * refresh fills the views from the cached bankBinInfo and tradeDetailInfo objects, so both must be
 * in the app cache before the page is shown. onClick writes the typed values back to the cache,
 * where CardPaySmsPage reads them later, and requests an SMS code once the input passes its
 * checks.
 */
package com.dorrafen.micropay.sdk.bankcard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ui.drawable.DrawableUtil;
import com.dorrafen.micropay.R;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.common.SdkClient;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.page.BasePage;
import com.dorrafen.micropay.page.PageFactory;
import com.dorrafen.micropay.resource.ResLoader;
import com.dorrafen.micropay.sdk.bean.AmountBean;
import com.dorrafen.micropay.sdk.bean.BankBinInfo;

// 信息确认
public class BankCardConfirmPage extends BasePage {

	private View btnOK;
	/**
	 * Set in refresh and read again in onClick, so onClick relies on refresh having run first.
	 */
	private BankBinInfo bankInfo;
	private AmountBean tradeInfo;

	public BankCardConfirmPage(BaseActivity activity) {
		super(activity, R.layout.page_card_confirm);
	}

	@Override
	public final void refresh() {

		super.refresh();
		btnOK = findViewById(R.id.button_ok);
		
		// 付款按钮
		final int color = ResLoader.getInt(R.array.buttonRadius);
		btnOK.setBackgroundDrawable(DrawableUtil.createDrawable(ResLoader.getDimension(R.dimen.ButtonHeight), color, color, null));
		btnOK.setOnClickListener(this);
		bankInfo = (BankBinInfo) app.getCache("bankBinInfo");// 查卡支持银行对象
		tradeInfo = (AmountBean) app.getCache("tradeDetailInfo");	// 交易信息
		// Only the exact string DEBIT_CARD hides the expiry and CVN2 rows; any other card type,
		// null included, keeps them visible, the same split onClick uses.
		if ("DEBIT_CARD".equals(bankInfo.cardType)) {// 如果是借记卡

			findViewById(R.id.layout_validTime).setVisibility(View.GONE);// 有效期布局隐藏
			findViewById(R.id.layout_cvv2).setVisibility(View.GONE);// cvn2布局隐藏
		}

		findViewById(R.id.btn_back).setOnClickListener(this);
		TextView tvMoney = findViewById(R.id.tv_money);
		tvMoney.setText(tradeInfo.currency);// 货币币种
		findViewById(R.id.btn_getSupportBankList).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_cardNo)).setText("**" + bankInfo.cardNo.substring(bankInfo.cardNo.length() - 4));// 卡号的后4位
		((TextView) findViewById(R.id.tv_cardType)).setText(SDKApplication.getCardTypeName(bankInfo.cardType));// 卡类型
		((TextView) findViewById(R.id.tv_bank)).setText(bankInfo.bankName);// 支付使用的银行
		((TextView) findViewById(R.id.tv_orderAmount)).setText("￥" + tradeInfo.balance);// 订单金额

		((TextView) findViewById(R.id.tv_fee)).setText(SDKApplication.getCurrencySymbol(tradeInfo.remark) + tradeInfo.fee);
		// The original-amount row is shown for any amount other than exactly 1, with the value
		// printed as text; an amount of 1 hides the row.
		if (tradeInfo.amount != 1) {

			findViewById(R.id.row_oriAmount).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.tv_oriAmount)).setText(tradeInfo.amount + "");
		} else {
			findViewById(R.id.row_oriAmount).setVisibility(View.GONE);
		}
		((TextView) findViewById(R.id.tv_supportBankResult)).setText(String.format(ResLoader.getString(R.string.cardPaySupportBankDetail), bankInfo.singleLimit, bankInfo.dailyLimit));// 限额
		((TextView) findViewById(R.id.tv_bankto)).setText((String) app.getCache("kYjParamOutOrderID"));// 外部订单号

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.button_ok) {
			// Each field is trimmed and cached before any check runs, so the cache holds the
			// latest input even when a check below fails and no request is sent.
			String bankAccountName = ((EditText) findViewById(R.id.et_cardholderName)).getText().toString().trim();
			app.putCache("bankAccountName", bankAccountName);// 输入的姓名

			String mobile = ((EditText) findViewById(R.id.et_bank_mobileNo)).getText().toString().trim();
			app.putCache("mobile", mobile);// 输入的手机号

			String certNo = ((EditText) findViewById(R.id.et_bank_idNo)).getText().toString().trim();
			app.putCache("certNo", certNo);// 身份证号

			// Expiry and CVN2 are read and cached for debit cards too, even though their rows are
			// hidden; CardPaySmsPage reads the validTime and cvv keys either way.
			String validTIme = ((EditText) findViewById(R.id.et_validTime)).getText().toString().trim();
			app.putCache("validTime", validTIme);// 有效期

			String cvv2 = ((EditText) findViewById(R.id.et_cvv2)).getText().toString().trim();
			app.putCache("cvv", cvv2);// cvv

			// Checks stop at the first failure, in this order: an empty name, mobile or ID number;
			// a mobile that is not exactly 11 characters, e.g. a 10-digit entry; then, for
			// non-debit cards, an expiry that is not 4 characters and a CVN2 that is not 3 or 4.
			if (bankAccountName.length() == 0 || mobile.length() == 0 || certNo.length() == 0) {
				showToast("请将信息填写完整");
			} else if (mobile.length() != 11) {
				showToast("手机号错误");
			} else if (!"DEBIT_CARD".equals(bankInfo.cardType)) {// 信用卡
				if (validTIme.length() != 4) {
					showToast("请填写4位数有效期");
					return;
				}
				if (cvv2.length() == 3 || cvv2.length() == 4) {
					// Credit and debit paths send the same SMS code request, built from the mobile
					// number and the cached order number.
					sendRequest(SdkClient.buildVerifyCodeParams(mobile, tradeInfo.orderNo));
				} else {
					showToast("请填写3位或4位CVN2");
				}
			} else {// 借记卡

				sendRequest(SdkClient.buildVerifyCodeParams(mobile, tradeInfo.orderNo));
			}
		} else if (v.getId() == R.id.btn_back) {
			handleBack();
		} else if (v.getId() == R.id.btn_getSupportBankList) {
			PageFactory.openPage(activity, 9);
		}
	}

}
