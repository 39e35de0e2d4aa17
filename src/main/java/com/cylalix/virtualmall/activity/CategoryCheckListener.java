/*
 * Reloads the hot-sales recommendation list when a category radio button is checked, passing the
 * list code tied to that button.
 */
package com.cylalix.virtualmall.activity;

import android.widget.RadioGroup;

final class CategoryCheckListener implements RadioGroup.OnCheckedChangeListener {
    final HotSalesActivity activity;

    CategoryCheckListener(HotSalesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each of three button IDs maps to one list code. Any other ID, including the -1 of a
        // cleared group, loads nothing.
        switch (checkedId) {
            case 2131165255:
                activity.loadRecommendList("JRPH");
                break;
            case 2131165256:
                activity.loadRecommendList("BZPH");
                break;
            case 2131165257:
                activity.loadRecommendList("BYPH");
                break;
            default:
                break;
        }
    }
}
