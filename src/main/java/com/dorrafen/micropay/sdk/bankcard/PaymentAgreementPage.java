/*
 * Loads the payment agreement from a bundled HTML asset into a WebView; the back button stops any
 * loading and then calls handleBack.
 */
package com.dorrafen.micropay.sdk.bankcard;

import android.view.View;
import android.webkit.WebView;

import com.dorrafen.micropay.R;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.page.BasePage;

//支付协议页面
public class PaymentAgreementPage extends BasePage {

	public PaymentAgreementPage(BaseActivity activity) {
		super(activity, R.layout.page_agreement);
	}

	@Override
	public final void refresh() {

		super.refresh();
		
		final WebView wb = findViewById(R.id.agreementContent);
		wb.loadUrl("file:///android_asset/yijipay-payment-agreement.html");
		findViewById(R.id.btn_back).setOnClickListener(this);
		
	}

	/**
	 * Every click that reaches this listener is treated as back, since refresh registers only
	 * btn_back.
	 */
	@Override
	public void onClick(View v) {
		final WebView wb = findViewById(R.id.agreementContent);
		wb.stopLoading();
		this.handleBack();
	}

}
