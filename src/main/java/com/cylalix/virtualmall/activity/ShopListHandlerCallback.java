package com.cylalix.virtualmall.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler of listview.
 */
final class ShopListHandlerCallback implements Handler.Callback {

    final ShopListActivity activity;
    
    ShopListHandlerCallback(ShopListActivity activity) {
        this.activity = activity;
    }

	/**
	 * When touch or move the right side nav bar, call this method.
	 * 
	 * @param msg
	 *            the message send to this handler.
	 * @return true to consume message, otherwise, false.
	 */
	@Override
	public final boolean handleMessage(Message msg) {
		String text = (String) msg.obj;
		// The "#" label never moves the list.
		if (!text.equals("#") && text != null) {
			int position = activity.adapter.findPositionByPinYin(text);
			// -1 means no item starts with that letter, so the selection is left as is.
			if (position != -1) {
				activity.listView.setSelection(position);
			}
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
}
