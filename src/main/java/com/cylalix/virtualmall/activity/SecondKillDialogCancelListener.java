package com.cylalix.virtualmall.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * Listener class for cancel button on phone number input dialog.
 */
final class SecondKillDialogCancelListener implements View.OnClickListener {

    /**
     * Class comment: the activity reference is held but not used.
     */
    final SecondKillActivity activity;
    
	private final AlertDialog dialog;

	SecondKillDialogCancelListener(SecondKillActivity activity, AlertDialog alertDialog) {
	    this.activity = activity;
		dialog = alertDialog;
	}

	@Override
	public final void onClick(View v) {
		// cancel() rather than dismiss(), so any OnCancelListener on the dialog also runs. The
		// phone field is left unchanged.
		dialog.cancel();

	}
}
