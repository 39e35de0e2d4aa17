/*
 * Skips the launch countdown. It cancels and clears the timer task and timer, the same teardown
 * CountdownHandler does, then opens the main screen.
 */
package com.cylalix.virtualmall.activity;

import android.view.View;

final class SkipClickListener implements View.OnClickListener {
    final LauncherActivity activity;

    SkipClickListener(LauncherActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.timerTask != null) {
            activity.timerTask.cancel();
            activity.timerTask = null;
        }

        // With the timer cleared, LauncherCallback schedules nothing if the advert result arrives
        // after a skip.
        if (activity.timer != null) {
            activity.timer.cancel();
            activity.timer = null;
        }

        activity.startMainActivity();
    }
}
