/*
 * Applies the launch countdown ticks sent by CountdownTask on the thread that created the handler.
 * It shows the seconds left, and when the count is over it stops the timer and opens the main
 * screen.
 */
package com.cylalix.virtualmall.activity;

import android.os.Handler;
import android.os.Message;

final class CountdownHandler extends Handler {
    final LauncherActivity activity;

    CountdownHandler(LauncherActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // 1: update the remaining seconds, 2: countdown over
        if (message.what == 1) {
            activity.adText.setText(String.valueOf(activity.pendingCount) + "s");
        } else if (message.what == 2) {
            // Task and timer are cancelled and cleared before the main screen opens, so no later
            // tick can open it a second time.
            if (activity.timerTask != null) {
                activity.timerTask.cancel();
                activity.timerTask = null;
            }

            if (activity.timer != null) {
                activity.timer.cancel();
                activity.timer = null;
            }

            activity.startMainActivity();
        }
    }
}
