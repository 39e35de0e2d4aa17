package com.cylalix.virtualmall.views;

import android.view.View;
import android.widget.TextView;

import com.cylalix.virtualmall.widget.WebImageView;

/**
 * These are the views of one grid cell, kept in its tag so recycled cells skip the lookups.
 */
class PageTwoView$MyAdapter$ViewHolder
{

	WebImageView image;
	TextView title;
	TextView subtitle;
	View topDivider;
	View bottomDivider;
	final PageTwoView$MyAdapter adapter;

PageTwoView$MyAdapter$ViewHolder(PageTwoView$MyAdapter adapter)
{
    this.adapter = adapter;
}

}
