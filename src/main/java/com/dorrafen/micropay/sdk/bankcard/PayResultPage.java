/*
 * Final payment page: maps the PAY_RESULT status string in the app cache to a button label and an
 * activity result code, then dismisses the dialog through DialogHelper. Four waiting statuses show
 * a warning and report codeCreated, and TRADE_FINISHED reports codeOk. Every other value,
 * including null, reports codeBadRequest.
 */
package com.dorrafen.micropay.sdk.bankcard;

import android.view.View;
import android.widget.Button;

import com.ui.drawable.DrawableUtil;
import com.dorrafen.micropay.R;
import com.dorrafen.micropay.common.ApiConstants;
import com.dorrafen.micropay.common.DialogHelper;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.page.BasePage;
import com.dorrafen.micropay.resource.ResLoader;

/**
 * 支付结果
 */
public class PayResultPage extends BasePage {

	private View btnOK;

	public PayResultPage(BaseActivity activity) {
		super(activity, R.layout.page_pay_result);
	}

	@Override
	public final void refresh() {


		super.refresh();
		btnOK = findViewById(R.id.button_ok);

		btnOK.setOnClickListener(this);
		final int color = ResLoader.getInt(2130968597);
		btnOK.setBackgroundDrawable(DrawableUtil.createDrawable(ResLoader.getDimension(R.dimen.ButtonHeight), color, color, null));
		final String payResult = (String) app.getCache("PAY_RESULT");

		// For waiting statuses the button keeps its label from the layout, and only the warning
		// text is made visible.
		if ("WAIT_BUYER_PAY".equals(payResult) || "DEDUCT_APPLY".equals(payResult) || "TRADE_PAY".equals(payResult) || "WAIT_DEDUCT_NOTIFY".equals(payResult)) {// 交易等待支付

			findViewById(R.id.text_warn).setVisibility(View.VISIBLE);
			activity.setResult(ApiConstants.codeCreated);
		} else if ("DEDUCT_FAIL".equals(payResult)) {

			((Button) btnOK).setText("支付失败");
			activity.setResult(ApiConstants.codeBadRequest);

		} else if ("TRADE_PAY_FAIL".equals(payResult)) {

			((Button) btnOK).setText("支付失败");
			activity.setResult(ApiConstants.codeBadRequest);
		} else if ("WAIT_DEPOSIT_BACK_NOTIFY".equals(payResult)) {

			((Button) btnOK).setText("支付失败,等待充退通知");
			activity.setResult(ApiConstants.codeBadRequest);
		} else if ("DEPOSIT_BACK_SUCCESS".equals(payResult)) {

			((Button) btnOK).setText("支付失败,充退成功");
			activity.setResult(ApiConstants.codeBadRequest);
		} else if ("DEPOSIT_BACK_FAIL".equals(payResult)) {

			((Button) btnOK).setText("支付失败,充退失败");
			activity.setResult(ApiConstants.codeBadRequest);
		} else if ("TRADE_FINISHED".equals(payResult)) {

			((Button) btnOK).setText("支付成功");
			// Only TRADE_FINISHED reports codeOk.
			activity.setResult(ApiConstants.codeOk);
		} else if ("NO_MONEY".equals(payResult)) {

			((Button) btnOK).setText("余额不足");
			activity.setResult(ApiConstants.codeBadRequest);
		} else {
			((Button) btnOK).setText("未知错误");
			activity.setResult(ApiConstants.codeBadRequest);
		}

		// 关闭对话框
		DialogHelper.dismissDialog();
	}

	/**
	 * Back finishes the whole activity, just like the OK button, so the caller receives the result
	 * code set in refresh.
	 */
	@Override
	public final void handleBack() {

		// 返回
		activity.finish();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.button_ok) {
			activity.finish();
		}
	}

}
