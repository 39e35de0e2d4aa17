package com.cylalix.virtualmall.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public abstract class CommonView extends LinearLayout {
	public abstract View getView();
	public abstract void refresh();
	
	public CommonView(Context context) {
		super(context);
	}
}
