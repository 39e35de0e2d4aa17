package com.cylalix.virtualmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.cylalix.virtualmall.R;

/**
 * Modal "loading" dialog: a spinner and a message.
 */
public class LoadingDialog extends Dialog {
	private final TextView msgView;

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.loading_dialog);
		msgView = (TextView) findViewById(R.id.loading_msg);
	}

	public void setMsg(int resId) {
		msgView.setText(resId);
	}
}
