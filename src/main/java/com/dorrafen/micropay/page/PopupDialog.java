/*
 * A dialog with no title, centred on screen, whose width and height are given in
 * density-independent units. Its content comes from either a view or a layout resource id. The
 * public constructors use the default 200 by 150 size, and back dismisses the dialog only when the
 * cancelable flag is set.
 */
package com.dorrafen.micropay.page;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class PopupDialog extends Dialog {
	private boolean cancelable;
	/**
	 * Values are in dp. Example: 200 at a density of 2.0 becomes 400 px.
	 */
	private static int defaultWidth = 200;
	private static int defaultHeight = 150;

	private PopupDialog(Context context, int width, int height, Object parent) {
		super(context, android.R.style.Theme_Dialog);

		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();

		// Window features must be requested before setContentView is called.
		window.requestFeature(Window.FEATURE_NO_TITLE);

		// Any parent that is neither a View nor an Integer makes the cast throw
		// ClassCastException.
		if (parent instanceof View) {
			setContentView((View) parent);
		} else {
			setContentView(((Integer) parent).intValue());
		}
		// The platform is told the dialog is not cancelable. Back is instead handled by
		// onBackPressed below, using this class's own flag.
		setCancelable(false);

		float density = context.getResources().getDisplayMetrics().density;

		params.width = ((int) (width * density));
		params.height = ((int) (height * density));
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}

	public PopupDialog(Context context, Object parent) {
		this(context, defaultWidth, defaultHeight, parent);
		this.cancelable = true;
	}

	public PopupDialog(Context context, Object parent, boolean cancelable) {
		this(context, defaultWidth, defaultHeight, parent);
		this.cancelable = cancelable;
	}

	public final void onBackPressed() {
		if (this.cancelable) {
			dismiss();
		}
	}
}
