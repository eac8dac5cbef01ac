package com.dratarex.app.belvavia.view.home;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dratarex.app.belvavia.application.MyApplication;

/**
 * Tracks page loading state for the hospital fragment and reapplies the selected area after a
 * reload.
 */
class HospitalWebViewClient extends WebViewClient {

    final HospitalFragment hospitalFragment;

    HospitalWebViewClient(HospitalFragment f) {
        super();
        hospitalFragment = f;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        hospitalFragment.loading = false;
        // Writes the current city name and area code into page local storage once per pending
        // reload, then clears the flag.
        if (hospitalFragment.needsReload) {
            hospitalFragment.webViewHelper.setLocalStorageItem("city", MyApplication.currentArea.getAreaName());
            hospitalFragment.webViewHelper.setLocalStorageItem("AreaCode", MyApplication.currentArea.getAreaCode());
            hospitalFragment.needsReload = false;
        }
        if (hospitalFragment.webView != null) {
            // Once the pay result URL has loaded, clearHistoryPending stays true. History is then
            // cleared on every later page.
            if ((hospitalFragment.payResultUrl != null && hospitalFragment.payResultUrl.equals(url)) || hospitalFragment.clearHistoryPending) {
                hospitalFragment.clearHistoryPending = true;
                hospitalFragment.webView.clearHistory();
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        hospitalFragment.loading = true;
        if (hospitalFragment.visibleToUser) {
            if (hospitalFragment.shouldShowLoading()) {
                hospitalFragment.showLoading(true);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        hospitalFragment.url = s;
        return super.shouldOverrideUrlLoading(webView, s);
    }
}
