/*
 * When a row's countdown ends, hides that row's buy button. INVISIBLE keeps the button's space in
 * the layout, so the row does not shift.
 */
package com.cylalix.virtualmall.activity;

import android.view.View;
import android.widget.Button;

import com.cylalix.virtualmall.widget.CountTextView;

final class ButtonHideOnFinish implements CountTextView.TimerFinishedListener {
    private final Button button;
    final GroupPurchaseAdapter adapter;

    ButtonHideOnFinish(GroupPurchaseAdapter adapter, Button button) {
        this.adapter = adapter;
        this.button = button;
    }

    @Override
    public final void onFinish() {
        button.setVisibility(View.INVISIBLE);
    }
}
