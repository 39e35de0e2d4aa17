/*
 * Timer task for the launch countdown. While seconds remain it posts an update message and lowers
 * the count by one; once the count is zero it posts the finish message on every run.
 */
package com.cylalix.virtualmall.activity;

import android.os.Message;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    final LauncherActivity activity;

    CountdownTask(LauncherActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.pendingCount > 0) {
            Message message = new Message();
            message.what = 1;
            activity.handler.sendMessage(message);
            // Example: from a count of 3, three runs post updates and bring it to 0, and the
            // fourth run posts the finish message.
            --activity.pendingCount;
        } else {
            Message message = new Message();
            message.what = 2;
            activity.handler.sendMessage(message);
        }
    }
}
