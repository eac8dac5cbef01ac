package com.dratarex.app.belvavia.view.web;

import com.dratarex.app.belvavia.R;

import d.a.d.f_2;

class LocationPermissionConsumer implements f_2<c.j.a.e_2> {
    final WebViewActivity activity;

    LocationPermissionConsumer(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(c.j.a.e_2 permissionResult) throws Exception {
        // Location starts only when b is true; otherwise a toast asks for the location permission.
        if (permissionResult.b) {
            activity.startLocation();
        } else {
            activity.showShortToast(activity.getString(R.string.need_your_locate_permission));
        }
    }
}
