/*
 * WebView that keeps the JS bridge's own client handling and also lets the app plug in an ordinary
 * WebViewClient. generateBridgeWebViewClient installs ForwardingWebViewClient, an inner class that
 * reads the outer jsBridgeClient field at every callback, so a client set through
 * setJsBridgeWebViewClient after construction still receives later events. In each overridden
 * callback the bridge's handling runs before the app's client, and a null client simply turns
 * forwarding off.
 */
package app.bridge.action;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * 桥接WebView
 */
public class JsBridgeWebView extends BridgeWebView {
    /**
     * Only the Context constructor exists, so this view can be created in code but not inflated
     * from a layout, which needs a Context-and-AttributeSet constructor.
     */
    public JsBridgeWebView(Context context) {
        super(context);
    }

    @Override
    protected BridgeWebViewClient generateBridgeWebViewClient() {
        // Returns ForwardingWebViewClient, which runs BridgeWebViewClient's handling first and then
        // repeats each callback to jsBridgeClient.
        return new ForwardingWebViewClient(this);
    }

    /**
     * App-supplied client that receives the forwarded callbacks. It stays null until
     * setJsBridgeWebViewClient is called, and while null every forwarding check skips it.
     */
    private WebViewClient jsBridgeClient;

    /**
     * May be called at any time, and passing null stops forwarding, because
     * ForwardingWebViewClient checks the field on every callback rather than caching it.
     */
    public void setJsBridgeWebViewClient(WebViewClient client){
        this.jsBridgeClient = client;
    }

    /**
     * Forward callbacks
     */
    class ForwardingWebViewClient extends BridgeWebViewClient {

        public ForwardingWebViewClient(BridgeWebView bridgeWebView) {
            super(bridgeWebView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(jsBridgeClient != null){
                jsBridgeClient.onPageFinished(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if(jsBridgeClient != null){
                jsBridgeClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            super.onReceivedError(view, req, rerr);
            if(jsBridgeClient != null){
                jsBridgeClient.onReceivedError(view, req, rerr);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            if(jsBridgeClient != null){
                jsBridgeClient.onReceivedSslError(view, handler, error);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // jsBridgeClient is asked only when super did not take the URL. Its return value then
            // becomes the result.
            boolean intercepted = super.shouldOverrideUrlLoading(view, url);
            if(jsBridgeClient != null){
                if(!intercepted){
                    intercepted = jsBridgeClient.shouldOverrideUrlLoading(view, url);
                }
            }
            return intercepted;
        }

        /**
         * This older error overload, which takes an error code and a failing URL, is forwarded
         * separately from the WebResourceRequest overload above. The app client therefore sees
         * whichever variant the platform invokes.
         */
        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if(jsBridgeClient != null){
                jsBridgeClient.onReceivedError(view, errorCode, description, failingUrl);
            }
        }
    }
}
