package com.cylalix.virtualmall.views;

import android.view.View;

import com.cylalix.virtualmall.activity.MainActivity;

class PageTwoView$3
	implements android.view.View.OnClickListener
{

	final PageTwoView owner;

	public void onClick(View view)
	{
		// Back switches to the first tab, as on the third page.
		MainActivity.selectFirstTab();
	}

	PageTwoView$3(PageTwoView owner)
	{
		this.owner = owner;
	}
}
