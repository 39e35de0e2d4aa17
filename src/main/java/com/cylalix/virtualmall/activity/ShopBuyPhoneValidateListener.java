/*
 * Checks the phone number typed into the BuyShopActivity dialog. A matching number is copied into
 * the activity's phone view and the dialog closes. Otherwise a toast is shown and the dialog stays
 * open for another try.
 */
package com.cylalix.virtualmall.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.cylalix.virtualmall.cache.MessageUtil;

/**
 * For phone number validate.
 */
final class ShopBuyPhoneValidateListener implements android.view.View.OnClickListener {

    final BuyShopActivity activity;
    
	private final EditText input;
	private final AlertDialog dialog;

	ShopBuyPhoneValidateListener(BuyShopActivity activity, EditText editText,
			AlertDialog alertDialog) {
	    this.activity = activity;
		input = editText;
		dialog = alertDialog;
	}

	@Override
	public final void onClick(View v) {
		String phoneNumber = input.getText().toString();
		// Matches exactly 11 digits that start with 13, 15 or 18. For example "13812345678"
		// passes, while "14812345678" or any 10-digit number fails.
		String phoneReg = "^(1[358])[\\d]{9}$";
		if (phoneNumber.matches(phoneReg)) {
			activity.phoneView.setText(phoneNumber);
			dialog.cancel();
		} else {
			MessageUtil.showToast(activity.getActivity(), "手机号码不正确");
		}
	}

}
