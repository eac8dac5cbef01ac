/*
 * Subclass of WebViewUtils.AlertWebChromeClient that only adds a reference to its WebViewUtils
 * instance.
 */
package com.dratarex.app.belvavia.utils;

class DelegateHolder extends WebViewUtils.AlertWebChromeClient {
    final WebViewUtils webViewUtils;

    DelegateHolder(WebViewUtils webViewUtils){
        super();
        this.webViewUtils = webViewUtils;
    }
}
