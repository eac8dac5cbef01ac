package com.dratarex.app.belvavia.view.home;

import android.webkit.JsResult;
import android.webkit.WebView;

import com.dratarex.app.belvavia.utils.WebViewUtils;

class HospitalWebChromeClient extends WebViewUtils.AlertWebChromeClient {

    final HospitalFragment hospitalFragment;

    HospitalWebChromeClient(HospitalFragment f) {
        super();
        hospitalFragment = f;
    }

    @Override
    public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
        // Shows the alert text as a toast, then leaves the alert to the parent client.
        hospitalFragment.showShortToast("jsAlert:" + s1);
        return super.onJsAlert(webView, s, s1, jsResult);
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        // Loading is dismissed only when progress reaches 100, not in onPageFinished.
        if (i == 100) {
            hospitalFragment.dismissLoading();
        }
    }
}
