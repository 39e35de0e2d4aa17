/*
 * Launch-screen click listener that ignores every click; setting it makes a view clickable while
 * taps do nothing.
 */
package com.cylalix.virtualmall.activity;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final LauncherActivity activity;

    NoOpClickListener(LauncherActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
