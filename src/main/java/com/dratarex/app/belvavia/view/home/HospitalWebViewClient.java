/*
 * Tracks HospitalFragment's page loads by writing to the fragment's shared fields. onPageStarted
 * sets bLoading and may show a loading indicator. onPageFinished clears bLoading, pushes the
 * current city and area code into the page's localStorage when ifNeedFresh is set, and may clear
 * history once. shouldOverrideUrlLoading records each navigated URL in the fragment's url field.
 */
package com.dratarex.app.belvavia.view.home;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dratarex.app.belvavia.application.MyApplication;

class HospitalWebViewClient extends WebViewClient {

    final HospitalFragment hospitalFragment;

    HospitalWebViewClient(HospitalFragment f) {
        super();
        hospitalFragment = f;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        hospitalFragment.bLoading = false;
        // ifNeedFresh is reset after one write, so the area is pushed only on the first page
        // finish after the flag was set.
        if (hospitalFragment.ifNeedFresh) {
            hospitalFragment.webViewHelper.setLocalStorageItem("city", MyApplication.currentArea.getAreaName());
            hospitalFragment.webViewHelper.setLocalStorageItem("AreaCode", MyApplication.currentArea.getAreaCode());
            hospitalFragment.ifNeedFresh = false;
        }
        // Clearing history needs the fragment's webView; when it is null, this step is skipped.
        if (hospitalFragment.webView != null) {
            // The pay result URL, or a page loaded after a clearHistory request, clears history
            // once.
            if ((hospitalFragment.payResultUrl != null && hospitalFragment.payResultUrl.equals(url)) || hospitalFragment.bClearHistoryOnLoad) {
                hospitalFragment.bClearHistoryOnLoad = false;
                hospitalFragment.webView.clearHistory();
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        hospitalFragment.bLoading = true;
        // The loading indicator appears only while the fragment is visible to the user and
        // shouldShowLoading agrees.
        if (hospitalFragment.isVisibleToUser) {
            if (hospitalFragment.shouldShowLoading()) {
                hospitalFragment.showLoading(true);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        hospitalFragment.url = s;
        // Returning the superclass result lets the WebView load the URL itself; the fragment only
        // records it.
        return super.shouldOverrideUrlLoading(webView, s);
    }
}
