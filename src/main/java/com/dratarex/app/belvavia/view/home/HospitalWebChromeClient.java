/*
 * Chrome client for HospitalFragment's web page. It echoes each JavaScript alert as a short toast
 * before the parent class handles it, and it hides the fragment's loading indicator once progress
 * reaches 100.
 */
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
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        hospitalFragment.showShortToast("jsAlert:" + message);
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Only the exact value 100 dismisses the indicator; progress that stops short leaves it
        // shown.
        if (newProgress == 100) {
            hospitalFragment.dismissLoading();
        }
    }
}
