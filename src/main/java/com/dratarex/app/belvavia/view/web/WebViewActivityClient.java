/*
 * WebView client that shows the activity's loading indicator when a page starts and dismisses it
 * when the page finishes. When a page finishes, it also clears the back history if the URL equals
 * the stored payment result URL or an event has flagged a pending clear.
 */
package com.dratarex.app.belvavia.view.web;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dratarex.app.belvavia.utils.LogUtils;

class WebViewActivityClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewActivityClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if ((activity.payResultUrl != null && activity.payResultUrl.equals(url)) || activity.clearHistoryPending) {
            LogUtils.logError("WebViewActivity", "clearHistory, url:" + url);
            // The flag is reset first, so one request clears the history only once.
            activity.clearHistoryPending = false;
            activity.webView.clearHistory();
        }
        activity.dismissLoading();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.showLoading();
    }
}
