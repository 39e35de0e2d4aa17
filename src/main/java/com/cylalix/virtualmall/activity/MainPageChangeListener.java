/*
 * Keeps the main screen's tab bar in step with its ViewPager and guards the fourth page. If that
 * page is not available, the pager moves back one page; otherwise the matching tab is checked and
 * the page's onSelected hook runs.
 */
package com.cylalix.virtualmall.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.cache.WicityHelper;

final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // the fourth page needs a logged-in user
        if (position == 3) {
            // isInstalled false shows a toast, and isLoggedIn false starts the login screen.
            // Either way the pager returns to index 2, which calls this listener again for that
            // page.
            if (!WicityHelper.getInstance(activity.getActivity()).isInstalled()) {
            	MessageUtil.showToast(activity.getActivity(), "请先登录重庆无线城市");
                MainActivity.viewPager.setCurrentItem(position - 1);
                return;
            }

            if (!WicityHelper.getInstance(activity.getActivity()).isLoggedIn()) {
                WicityHelper.getInstance(activity.getActivity());
                Intent intent = WicityHelper.buildLoginIntent();
                activity.startActivity(intent);
                MainActivity.viewPager.setCurrentItem(position - 1);
                return;
            }
        }

        // The tab id comes from getIdForPosition, and the same index picks the page to notify, so
        // pages must hold one view per pager position.
        activity.selectedTabId = activity.getIdForPosition(position);
        MainActivity.radioGroup.check(activity.getIdForPosition(position));
        activity.pages.get(position).onSelected();
    }
}
