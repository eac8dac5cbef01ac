package com.dratarex.app.belvavia.utils;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在默认的JsWebViewClient处理之后,把回调转给调用方设置的WebViewClient
 */
class ForwardingWebViewClient extends WebViewUtils.JsWebViewClient {
    final WebViewClient client;

    ForwardingWebViewClient(WebViewUtils.WebViewUtilsBuilder builder, WebViewUtils webViewUtils, WebViewClient client) {
        webViewUtils.super();
        this.client = client;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        client.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        client.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        super.shouldOverrideUrlLoading(view, url);
        return client.shouldOverrideUrlLoading(view, url);
    }
}
