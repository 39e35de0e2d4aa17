/*
 * Pager adapter over a fixed list of prebuilt page views. Each page is added to the pager when
 * instantiated and removed when destroyed, and the view itself serves as the page key.
 */
package com.cylalix.virtualmall.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cylalix.virtualmall.views.CommonView;

import java.util.List;

final class MainPagerAdapter extends PagerAdapter {
    /**
     * The list is used as given. After it changes, notifyDataSetChanged must be called before the
     * pager sees the new count.
     */
    public List<CommonView> pages;
    final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, List<CommonView> pages) {
        super();
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView(((View)object));
    }

    @Override
    public final void finishUpdate(View container) {
    }

    @Override
    public final int getCount() {
        return this.pages.size();
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        // Page views are reused rather than rebuilt, so a view must be removed by destroyItem
        // before it is added again; adding a view that still has a parent throws.
        View view = pages.get(position);
        ((ViewPager)container).addView(view, 0);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * No state is saved, so restoring has nothing to apply.
     */
    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void startUpdate(View container) {
    }
}
