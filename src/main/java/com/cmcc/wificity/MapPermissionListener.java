/*
 * Reports map key checks to the application: onGetPermissionState sets keyValid true only for code
 * 0, while network-state callbacks are ignored.
 */
package com.cmcc.wificity;

import com.baidu.mapapi.MKGeneralListener;

final class MapPermissionListener implements MKGeneralListener {

    @Override
    public final void onGetNetworkState(int iError) {}

    @Override
    public final void onGetPermissionState(int iError) {
        if (iError != 0) {
            // Needs getInstance() to be non-null when the callback arrives.
            BaseWicityApplication.getInstance().keyValid = false;
        } else {
            BaseWicityApplication.getInstance().keyValid = true;
        }
    }
}
