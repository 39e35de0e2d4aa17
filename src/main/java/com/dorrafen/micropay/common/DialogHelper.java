package com.dorrafen.micropay.common;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress dialog shown while a page's request is under way.
 */
public final class DialogHelper {
	private static ProgressDialog dialog;

	public static void showDialog(Context context) {
		dismissDialog();
		dialog = ProgressDialog.show(context, null, "请稍候…");
	}

	public static void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
