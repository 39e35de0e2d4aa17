package com.cylalix.virtualmall.views;

import android.view.View;

import com.cylalix.virtualmall.activity.MainActivity;

class PageThreeView$1
	implements android.view.View.OnClickListener
{

	final PageThreeView owner;

	public void onClick(View view)
	{
		// Back switches to the first tab rather than leaving this page.
		MainActivity.selectFirstTab();
	}

	PageThreeView$1(PageThreeView owner)
	{
		this.owner = owner;
	}
}
