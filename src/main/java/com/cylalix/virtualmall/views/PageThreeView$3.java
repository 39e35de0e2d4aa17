package com.cylalix.virtualmall.views;

import android.widget.LinearLayout;

import com.cylalix.virtualmall.widget.AdvertGallery;

import java.util.List;

class PageThreeView$3
	implements AdvertGallery.OnItemListener
{

	final PageThreeView owner;
	private final List shoplist;
	private final LinearLayout dotsLayout;

	public void OnItem(int position)
	{
		// Gallery positions run over the looped count, so they are reduced by the shop count. With
		// 3 shops, position 7 lights dot 1.
		int currentIndex = position % shoplist.size();
		PageThreeView.updateDots(owner, dotsLayout, shoplist.size(), currentIndex);
	}

	PageThreeView$3(PageThreeView owner, List list, LinearLayout linearlayout)
	{
		this.owner = owner;
		shoplist = list;
		dotsLayout = linearlayout;
	}
}
