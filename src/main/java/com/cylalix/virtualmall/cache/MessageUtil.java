/*
 * Static UI helpers shared by screens: price formatting, one modal loading dialog and short
 * toasts. The dialog lives in a single static field, so showLoading closes any dialog still
 * showing before it opens a new one, and dismissLoading closes the last one opened. Both are
 * synchronized on the class so a show and a dismiss cannot interleave.
 */
package com.cylalix.virtualmall.cache;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.widget.LoadingDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class MessageUtil {
	public static List<Activity> activities = new ArrayList<Activity>();
	private static Dialog loadingDialog;
	
	/**
	 * Parses the text as a double and prints two decimals, e.g. "12.5" gives "12.50"; non-numeric
	 * text makes Double.valueOf throw NumberFormatException.
	 */
	public static String formatPrice(String value) {
		double result = Double.valueOf(value);
		return new DecimalFormat("#0.00").format(result);
	}
	
	public synchronized static void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			try {
				loadingDialog.dismiss();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}
	
	public synchronized static void showLoading(Context context) {
		if (context != null) {
			dismissLoading();
			loadingDialog = new LoadingDialog(context, R.style.loading_style);
			((LoadingDialog) loadingDialog).setMsg(R.string.loading_message);
			loadingDialog.show();
		}
	}
	
	public static void showToast(Context context, String message) {
		if (context != null) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	};
	
	/**
	 * Shows a centered toast holding only the empty-page image, for lists that come back with no
	 * entries.
	 */
	public static void showEmptyToast(Context context) {
		Toast toast = new Toast(context);
		ImageView view = new ImageView(context);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		view.setImageDrawable(context.getResources().getDrawable(R.drawable.void_page));
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setView(view);
		toast.show();
	}
		
}
