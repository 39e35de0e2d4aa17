/*
 * Second step of card payment: shows the masked mobile number, runs a 60-second resend countdown,
 * and takes the SMS code plus an optional payment password for saving the card. refresh reads the
 * trade object, the card object and the mobile number from the app cache, so BankCardConfirmPage
 * must have cached them first. On confirm, onClick checks the input, reads the name, ID number,
 * expiry and CVN2 that BankCardConfirmPage cached, and sends one payment request. The send button
 * requests a new SMS code.
 */
package com.dorrafen.micropay.sdk.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ui.drawable.DrawableUtil;
import com.dorrafen.micropay.R;
import com.dorrafen.micropay.common.SdkClient;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.page.BasePage;
import com.dorrafen.micropay.resource.ResLoader;
import com.dorrafen.micropay.sdk.bean.AmountBean;
import com.dorrafen.micropay.sdk.bean.BankBinInfo;

import java.util.HashMap;

// 短信验证
public class CardPaySmsPage extends BasePage {

	private CardPaySmsCountDownTimer countDownTimer;
	private EditText codeEditText;
	private View confirmButton;
	/**
	 * Package-private so CardPaySmsCountDownTimer can update it; refresh assigns it before
	 * starting the timer.
	 */
	Button sendCodeButton;
	private BankBinInfo bankInfo;
	private AmountBean tradeDetailInfo;
	private CheckBox saveCardCheckBox;
	private int tryPayIntervalMs;
	private int tryPayCount;
	boolean payInProgress;

	public CardPaySmsPage(BaseActivity activity) {
		super(activity, R.layout.page_card_pay_sms);
	}

	@Override
	public final void refresh() {

		super.refresh();
		confirmButton = findViewById(R.id.button_ok);
		confirmButton.setOnClickListener(this);
		final int color = ResLoader.getInt(R.array.buttonRadius);
		confirmButton.setBackgroundDrawable(DrawableUtil.createDrawable(ResLoader.getDimension(R.dimen.ButtonHeight), color, color, null));
		sendCodeButton = findViewById(R.id.btn_smsSend);
		sendCodeButton.setBackgroundDrawable(DrawableUtil.createDrawable(ResLoader.getDimension(R.dimen.ButtonHeight), 0xFFA8A8A8, 0xFFA8A8A8, new int[] { 0xFFA8A8A8, 0xFFC3C3C3, 0xFFA8A8A8 }));
		codeEditText = findViewById(R.id.et_smsCode);
		final int borderColor = ResLoader.getInt(R.array.inputBoxRadius);
		codeEditText.setBackgroundDrawable(DrawableUtil.createDrawable(ResLoader.getDimension(R.dimen.ButtonHeight), borderColor, 0xFFFFFFFF, null));

		// 获得最后一次填写订单的相关数据
		tradeDetailInfo = (AmountBean) app.getCache("tradeDetailInfo");
		bankInfo = (BankBinInfo) app.getCache("bankBinInfo");
		findViewById(R.id.btn_back).setOnClickListener(this);
		final String mobile = (String) app.getCache("mobile");
		// 隐藏中间四位手机号
		final TextView tv = findViewById(R.id.hintText);
		// Keeps the first three and last four characters, e.g. 13812345678 becomes 138****5678;
		// the cached mobile needs at least four characters, or substring throws.
		final String pn = mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
		tv.setText(String.format(ResLoader.getString(R.string.cardPayMobileNumberConfirm), pn));
		saveCardCheckBox = findViewById(R.id.cb_savePayCard);// 保存卡
		saveCardCheckBox.setOnCheckedChangeListener(new SaveCardCheckListener(this));
		// A new timer starts on every refresh, so the send button is disabled for 60 seconds each
		// time the page refreshes.
		countDownTimer = new CardPaySmsCountDownTimer(this);
		countDownTimer.start();
		// 发送按钮
		findViewById(R.id.btn_smsSend).setOnClickListener(this);
		// 返回按钮
		findViewById(R.id.btn_back).setOnClickListener(this);

		// 初始化参数
		tryPayCount = app.getMetaDataInt("tryPayCount", 10);
		// Both retry settings are read from app metadata, with 10 and 5000 passed as the fallback
		// arguments.
		tryPayIntervalMs = app.getMetaDataInt("tryPayInterval", 5000);
		confirmButton.setEnabled(true);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.button_ok) {// 完成支付

			try {

				// Confirming stops the countdown and enables the send button before any
				// validation, so the button stays enabled even if a check below fails.
				if (countDownTimer != null) {// 倒计时停止
					countDownTimer.cancel();
					sendCodeButton.setEnabled(true);
					sendCodeButton.setText("　获取验证码　 ");
				}

				final String smsCode = ((EditText) findViewById(R.id.et_smsCode)).getText().toString();
				if (smsCode.trim().length() == 0) {
					showToast("请输入验证码");
				} else {
					// 获取交易密码
					String transPwd = ((EditText) findViewById(R.id.edt_tansPwd)).getText().toString().trim();
					// 保存卡交易密码限制6位
					if (saveCardCheckBox.isChecked()) {
						// The password checks run only when save-card is ticked: the password
						// needs at least 6 characters (12345 is rejected) and must match the
						// second entry. On a mismatch, both fields are cleared and focus returns
						// to the first.
						if (transPwd.length() < 6) {
							showToast("保存卡前,请至少输入６位支付密码");
							return;
						}
					}
					String transPwd2 = ((EditText) findViewById(R.id.edt_tansPwd2)).getText().toString().trim();
					if (saveCardCheckBox.isChecked()) {
						if (!transPwd.equals(transPwd2)) {
							showToast("两次输入支付密码不同，请重新设置");
							((EditText) findViewById(R.id.edt_tansPwd)).setText("");
							((EditText) findViewById(R.id.edt_tansPwd2)).setText("");
							((EditText) findViewById(R.id.edt_tansPwd)).requestFocus();
							return;
						}
					}

					// BankCardConfirmPage.onClick writes these keys. If getCache returns null for
					// one of them, toString throws, the catch below only prints the exception, and
					// no request is sent.
					String bankAccountName = app.getCache("bankAccountName").toString();
					String mobile = app.getCache("mobile").toString();
					String certNo = app.getCache("certNo").toString();
					String validTime = app.getCache("validTime").toString();
					// 有效期由月年顺序转为年月顺序
					if(validTime!=null &&validTime.length()>0){
						 
						// The expiry is typed month first and sent year first, e.g. 1226 becomes
						// 2612; an empty value is passed on unchanged.
						String year = validTime.substring(2);
						String month = validTime.substring(0, 2);
						validTime = year+month; 
					}
					String cvv = app.getCache("cvv").toString();
					payInProgress = false;
					String orderNo = tradeDetailInfo.orderNo;
					
					HashMap<String, Object> pararms = SdkClient.buildMobilePayParams(orderNo, bankAccountName, mobile, certNo, bankInfo.cardNo, bankInfo.bankCode, bankInfo.cardType, validTime, cvv,
							saveCardCheckBox.isChecked(), transPwd, smsCode);
					this.sendSilentRequest(pararms);

				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else if (v.getId() == R.id.btn_smsSend) {// 短信发送
			try {
				// Requests a fresh SMS code for the cached mobile number and the current order
				// number.
				String mobile = app.getCache("mobile").toString();
				String orderNo = tradeDetailInfo.orderNo;

				HashMap<String, Object> pararms = SdkClient.buildVerifyCodeParams(mobile, orderNo);
				sendRequest(pararms);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		} else if (v.getId() == R.id.btn_back) {
			handleBack();
		}
	}

}
