/*
 * Configures a JsBridgeWebView through WebViewUtilsBuilder, whose setters fill a private instance.
 * build checks the WebView, writes the auth cookies for the url, then applies settings and
 * installs the chrome client, the page client and an optional JS bridge. The page client logs
 * loads, records currentUrl and, on the first finished page, writes any builder-supplied
 * localStorage entries by script and then drops them. Static helpers clear cookies, storage and
 * cache, and notifyLogout clears cached web data and posts an event asking pages to reload.
 */
package com.dratarex.app.belvavia.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.bridge.action.JsBridgeWebView;
import app.bridge.action.JsCallAndroid;

import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.CommonEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.File;
import java.util.Map;
import java.util.Objects;

/**
 * 用于配置WebView,提供默认的WebViewClient、WebChromeClient、同时处理cookies，localStorage及settings
 */
public class WebViewUtils {
    private Context context;
    private String url;
    private JsBridgeWebView webView;
    /**
     * Non-null only until the first finished page injects it. configureSettings also uses it to
     * decide on app cache, so build must run before any page finishes.
     */
    private Map<String, String> localStorageItems;
    /**
     * Default page client; setWebViewClient replaces it before build installs it.
     */
    private JsWebViewClient webViewClient = new JsWebViewClient();
    private WebChromeClient chromeClient;
    private JsCallAndroid.PageListener bridgeListener;
    private int requestCode;
    private Activity activity;
    static final String CACHE_DIR_NAME = File.separator + "webcache";
    /**
     * Set in shouldOverrideUrlLoading and compared by both onReceivedError overloads, so only
     * errors for the navigated URL are logged.
     */
    public String currentUrl;

    private void injectLocalStorage() {
        for (Map.Entry<String, String> item : localStorageItems.entrySet()) {
            setLocalStorageItem(item.getKey(), item.getValue());
        }
        // Nulled so later page loads do not inject the same entries again.
        localStorageItems = null;
    }

    private WebViewUtils() {
    }

    //清楚操作。localStorage调用WebStorage.getInstance().deleteAllData()
    public static void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    public static void notifyLogout() {
        // Without a scheduler, RxJava runs WebViewCacheCleaner's subscribe on the calling thread
        // before the event is posted.
        io.reactivex.Observable.create(new WebViewCacheCleaner()).subscribe();
        EventBus.getDefault().post(new CommonEvent(CommonEvent.TYPE_RELOAD_ORIGIN_URL));
    }

    //从构造器参数自动配置Settings, 需将WebViewClient等其它配置放在这个调用之前
    private void configureSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // App cache and database paths are set only when localStorage entries were given; the path
        // is the app cache directory plus CACHE_DIR_NAME, capped at 8 MB.
        if (localStorageItems != null && !localStorageItems.isEmpty()) {
            webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
            webSettings.setAppCacheEnabled(true);

            String appCachePath = MyApplication.getInstance().getCacheDir().getAbsolutePath() + CACHE_DIR_NAME;
            webSettings.setAppCachePath(appCachePath);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDatabasePath(appCachePath);
        }

        //禁止https, http混合加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webSettings.setDomStorageEnabled(true);

        // Falls back to AlertWebChromeClient, which shows JavaScript alerts as toasts.
        if (chromeClient != null) webView.setWebChromeClient(chromeClient);
        else webView.setWebChromeClient(new AlertWebChromeClient());
        webView.setJsBridgeWebViewClient(webViewClient);
        // The JS bridge is registered only when both the activity and the listener were given
        // through setActivity.
        if (activity != null && bridgeListener != null) {
            JsCallAndroid callAndroid = new JsCallAndroid(activity, webView, requestCode);
            callAndroid.setListener(bridgeListener);
            callAndroid.registerHandlers();
        }
    }

    //设置cookie
    private void applyCookies() {
        if (context != null && !TextUtils.isEmpty(url)) WebViewUtils.setCookies(context, url);
    }

    //构造器模式
    public static class WebViewUtilsBuilder {
        WebViewUtils target = new WebViewUtils();

        public WebViewUtilsBuilder setWebView(JsBridgeWebView webView) {
            target.webView = webView;
            return this;
        }

        public WebViewUtilsBuilder setContextAndUrl(Context context, String url) {
            target.context = context;
            target.url = url;
            return this;
        }

        public WebViewUtilsBuilder setLocalStorage(Map<String, String> kvItems) {
            target.localStorageItems = kvItems;
            return this;
        }

        public WebViewUtilsBuilder setWebViewClient(WebViewClient client) {
            // Wraps the given client in a ForwardingWebViewClient; this takes effect only if
            // called before build, which installs whatever webViewClient holds at that time.
            target.webViewClient = new ForwardingWebViewClient(this, Objects.requireNonNull(target), client);
            return this;
        }

        public WebViewUtilsBuilder setWebChromeClient(WebChromeClient client) {
            target.chromeClient = client;
            return this;
        }

        public WebViewUtilsBuilder setActivity(Activity activity, JsCallAndroid.PageListener listener, int requestCode) {
            target.activity = activity;
            target.requestCode = requestCode;
            target.bridgeListener = listener;
            return this;
        }

        public WebViewUtils build() {
            if (target.webView == null) {
                throw new IllegalArgumentException("please setWebView before config");
            }
            // The check above throws if no WebView was set; applyCookies is skipped silently when
            // the context or url is missing.
            target.applyCookies();
            target.configureSettings();
            return target;
        }
    }

    public void setLocalStorageItem(String key, String value) {
        // 键值转义为JS字符串字面量，避免引号等字符破坏脚本
        String script = "localStorage.setItem(" + JSONObject.quote(key) + "," + JSONObject.quote(value) + ");";
        // evaluateJavascript exists from API 19; older versions run the script through a
        // javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //noinspection all
            webView.evaluateJavascript("window." + script, null);
        } else {
            webView.loadUrl("javascript:" + script);
        }
    }

    public static void setCookies(Context context, String url) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(context);
            }
            CookieManager cookieManager = CookieManager.getInstance();
            // Existing cookies are removed first, then the Authorization token from UserManager
            // and the origin cookie are set for url; any exception is printed and ignored.
            cookieManager.removeAllCookie();
            cookieManager.setCookie(url, "Authorization=" + UserManager.getInstance().getToken(context));
            cookieManager.setCookie(url, "origin=BelvaviaApp");
            LogUtils.logInfo("WebViewUtils", "COOKIE set");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears history, the cache including disk files, form data and all WebStorage data for the
     * given view.
     */
    public static void clearWebView(WebView webView) {
        webView.clearHistory();
        webView.clearCache(true);
        webView.clearFormData();
        WebViewUtils.clearWebStorage();
    }

    public static class AlertWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Toast.makeText(MyApplication.getInstance(), "jsAlert:" + message, Toast.LENGTH_LONG).show();
            return true;
        }
    }

    public class JsWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (localStorageItems != null && !localStorageItems.isEmpty()) {
                injectLocalStorage();
            }
            LogUtils.logInfo("WebViewUtils", "onPageFinished, url:" + url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.logInfo("WebViewUtils", "onPageStarted, url:" + url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload is delivered from API 23; this check and the opposite one in the
            // legacy overload let only one of them log on a given API level.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            // Only main-frame failures for currentUrl are logged; subresource errors are ignored.
            if (request.isForMainFrame() && request.getUrl().toString().equals(currentUrl)) {
                LogUtils.logError("WebViewUtils", "onReceivedErrorNew, errorCode:" + error.getErrorCode() + ", des:" + error.getDescription());
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Mixed content is set to never allowed again and the load is cancelled rather
                // than proceeding.
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            currentUrl = url;
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            // Before any shouldOverrideUrlLoading call, currentUrl is null, so nothing is logged.
            if (failingUrl.equals(currentUrl)) {
                LogUtils.logError("WebViewUtils", "onReceivedError, errorCode:" + errorCode + ", des:" + description);
                LogUtils.logError("WebViewUtils", "onReceivedErrorNew, url:" + failingUrl);
            }
        }
    }
}
