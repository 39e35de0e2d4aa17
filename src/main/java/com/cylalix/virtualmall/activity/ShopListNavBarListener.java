/*
 * Forwards each label touched on the right nav bar to the activity's handler, which scrolls the
 * list to the first entry for that label.
 */
package com.cylalix.virtualmall.activity;

import android.os.Message;

import com.cylalix.virtualmall.widget.RightNavBarView;

/**
 * Listener for right nav bar.
 */
final class ShopListNavBarListener implements RightNavBarView.OnTouchRightNavBarChangeListener {

    final ShopListActivity activity;
    
    ShopListNavBarListener(ShopListActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onTouchRightNavBarChange(String label) {
		Message msg = new Message();
		msg.obj = label;
		// dispatchMessage runs the handler on the calling thread straight away instead of queuing
		// the message.
		activity.handler.dispatchMessage(msg);
	}
}
