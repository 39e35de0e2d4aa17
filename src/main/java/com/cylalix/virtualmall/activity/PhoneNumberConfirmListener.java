package com.cylalix.virtualmall.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.wicity.core.StringUtil;

/**
 * For input dialog click listener.
 */
final class PhoneNumberConfirmListener implements View.OnClickListener {

    /**
     * Class comment: validates the typed number before copying it to the activity's phone field.
     */
    final SecondKillActivity activity;
    
	private final EditText input;
	private final AlertDialog dialog;

	PhoneNumberConfirmListener(SecondKillActivity activity, EditText editText, AlertDialog alertDialog) {
	    this.activity = activity;
		input = editText;
		dialog = alertDialog;
	}

	/**
	 * When user click the confirm button, call this method and verify the
	 * format of input, if correct, update the text in phone text view, cancel
	 * the dialog. otherwise toast message to notify user.
	 */
	@Override
	public final void onClick(View v) {
		String phoneNumber = input.getText().toString();
		// On invalid input the dialog stays open so the user can correct the number. Only valid
		// input reaches phoneText.
		if (StringUtil.isPhoneNumberValid(phoneNumber)) {
			activity.phoneText.setText(phoneNumber);
			dialog.cancel();
		} else {
			MessageUtil.showToast(activity.getActivity(), "手机号码不正确");
		}
	}
}
