package com.cylalix.virtualmall.views;

import android.widget.TextView;

import com.cylalix.virtualmall.widget.ProgressWheel;
import com.cylalix.virtualmall.widget.WebImageView;

/**
 * These are the views of one gallery cell, stored as its tag so recycled cells skip findViewById.
 */
public class PageThreeView$GalleryAdapter$Holder
{

	WebImageView image;
	TextView oldPrice;
	TextView price;
	TextView name;
	TextView support;
	TextView sales;
	ProgressWheel progress;
	final PageThreeView$GalleryAdapter adapter;

	public PageThreeView$GalleryAdapter$Holder(PageThreeView$GalleryAdapter adapter)
	{
		this.adapter = adapter;
	}
}
