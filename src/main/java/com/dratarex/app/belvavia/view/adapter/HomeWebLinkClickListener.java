/*
 * Opens the fixed home page URL from HospitalUrlBuilder in the web view screen, started from the
 * adapter's context, each time the attached view is clicked.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;

import com.dratarex.app.belvavia.view.web.WebViewActivity;
import app.config.HospitalUrlBuilder;

class HomeWebLinkClickListener implements View.OnClickListener {
    final HomeRecycleViewAdapter adapter;

    HomeWebLinkClickListener(HomeRecycleViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        WebViewActivity.start(adapter.context, HospitalUrlBuilder.HOME_PAGE_URL,0);
    }
}
