package com.cylalix.virtualmall.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * Listener class for cancel button on phone number input dialog.
 */
final class BuyShopDialogCancelListener implements View.OnClickListener {

    /**
     * Class comment: the activity reference is held but not used.
     */
    final BuyShopActivity activity;
    
    private final AlertDialog dialog;

	BuyShopDialogCancelListener(BuyShopActivity activity, AlertDialog alertDialog) {
	    this.activity = activity;
		dialog = alertDialog;
	}

	@Override
	public final void onClick(View v) {
		// The phone view is left unchanged; cancel() also runs any OnCancelListener on the dialog.
		dialog.cancel();
	}

}
