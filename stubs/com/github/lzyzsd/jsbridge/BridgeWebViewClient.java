package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the unserved JsBridge library: the WebViewClient that BridgeWebView installs on
 * itself. When a page has finished loading it puts the page half of the bridge
 * (window.WebViewJavascriptBridge) into that page; subclasses call super to keep this.
 */
public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectPageBridge();
    }
}
