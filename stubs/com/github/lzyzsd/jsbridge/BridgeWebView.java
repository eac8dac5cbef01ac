package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the unserved JsBridge library: a WebView that carries named messages between the
 * page and Java.
 *
 * The wire (this stand-in's own):
 * - A message is JSON. A request is {handlerName, data, callbackId}; callbackId is left out when
 *   no answer is wanted. An answer is {responseId, responseData}, responseId being the callbackId
 *   of the request it answers.
 * - Page to Java: the page calls window.JsBridgeNative.send(messageJson), a JavascriptInterface
 *   that hands the message to {@link #handleMessageFromPage(String)} on the main thread. A request
 *   goes to the BridgeHandler registered under its handlerName; what the handler gives its
 *   CallBackFunction goes back to the page as the answer. An answer goes to the CallBackFunction
 *   that was given to {@link #callHandler}.
 * - Java to page: evaluateJavascript of {@link #TO_PAGE_PREFIX} + the message as a JS string
 *   literal + {@link #TO_PAGE_SUFFIX}; {@link #messageSentToPage(String)} reads the message back out
 *   of such a script. Until the page half of the bridge is there, the page queues the messages.
 * - The page half (window.WebViewJavascriptBridge with registerHandler(name, fn(data, reply)) and
 *   callHandler(name, data, fn(answer))) is put into each page by BridgeWebViewClient when the
 *   page has loaded; the page is told by the document event "WebViewJavascriptBridgeReady".
 *
 * A test plays the page's part by calling handleMessageFromPage with a request and reading the
 * scripts the view evaluated (Robolectric's ShadowWebView keeps the last one) with
 * messageSentToPage.
 */
public class BridgeWebView extends WebView {

    private static final String TAG = "BridgeWebView";

    /** Name of the JavascriptInterface object through which the page sends its messages. */
    public static final String JS_INTERFACE_NAME = "JsBridgeNative";

    /** Start of every script that delivers a message to the page; the message literal follows. */
    public static final String TO_PAGE_PREFIX = "(function(m){var b=window.WebViewJavascriptBridge;"
            + "if(b){b._handleMessageFromNative(m);}"
            + "else{(window.__jsBridgeQueue=window.__jsBridgeQueue||[]).push(m);}})(";

    /** End of every script that delivers a message to the page. */
    public static final String TO_PAGE_SUFFIX = ");";

    private static final String PAGE_BRIDGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},seq=0;"
            + "function send(m){window." + JS_INTERFACE_NAME + ".send(JSON.stringify(m));}"
            + "var bridge={"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,fn){var m={handlerName:name,data:data};"
            + "if(fn){var id='page_cb_'+(++seq);callbacks[id]=fn;m.callbackId=id;}send(m);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];"
            + "if(cb){cb(m.responseData);}return;}"
            + "var fn=handlers[m.handlerName];"
            + "var reply=function(d){if(m.callbackId){send({responseId:m.callbackId,responseData:d});}};"
            + "if(fn){fn(m.data,reply);}}"
            + "};"
            + "window.WebViewJavascriptBridge=bridge;"
            + "var q=window.__jsBridgeQueue||[];window.__jsBridgeQueue=null;"
            + "for(var i=0;i<q.length;i++){bridge._handleMessageFromNative(q[i]);}"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady',false,false);"
            + "e.bridge=bridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<String, BridgeHandler>();
    private final Map<String, CallBackFunction> answerCallbacks = new HashMap<String, CallBackFunction>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long lastCallbackId;

    public BridgeWebView(Context context) {
        super(context);
        setUpBridge();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpBridge();
    }

    private void setUpBridge() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageChannel(this), JS_INTERFACE_NAME);
        setWebViewClient(generateBridgeWebViewClient());
    }

    /**
     * The client this view installs on itself when built. A subclass may return a subclass of
     * BridgeWebViewClient; note that it is called from this class's constructor.
     */
    protected BridgeWebViewClient generateBridgeWebViewClient() {
        return new BridgeWebViewClient(this);
    }

    /** Page requests named handlerName go to handler from now on (null removes it). */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handlerName == null) {
            return;
        }
        if (handler == null) {
            handlers.remove(handlerName);
        } else {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * Sends the page a request for its handler named handlerName with data. When callBack is not
     * null, the page's answer is given to it.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "java_cb_" + (++lastCallbackId);
                answerCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        sendToPage(message);
    }

    /**
     * Takes one message from the page, as the page sends it: a request
     * {handlerName, data, callbackId} or an answer {responseId, responseData}. Runs on the main
     * thread (a call from another thread is posted there). This is also the entry a test uses to
     * play the page's part.
     */
    public void handleMessageFromPage(final String messageJson) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleMessageFromPage(messageJson);
                }
            });
            return;
        }
        JSONObject message;
        try {
            message = new JSONObject(messageJson);
        } catch (JSONException | NullPointerException e) {
            Log.w(TAG, "not a bridge message: " + messageJson);
            return;
        }
        String responseId = textOf(message, "responseId");
        if (responseId != null) {
            CallBackFunction callBack = answerCallbacks.remove(responseId);
            if (callBack != null) {
                callBack.onCallBack(textOf(message, "responseData"));
            }
            return;
        }
        String handlerName = textOf(message, "handlerName");
        BridgeHandler handler = handlerName == null ? null : handlers.get(handlerName);
        if (handler == null) {
            Log.w(TAG, "no handler registered for " + handlerName);
            return;
        }
        handler.handler(textOf(message, "data"), new AnswerToPage(this, textOf(message, "callbackId")));
    }

    /**
     * The message carried by a script this view evaluated to send something to the page, or null
     * when the script is no such message.
     */
    public static String messageSentToPage(String script) {
        if (script == null || !script.startsWith(TO_PAGE_PREFIX) || !script.endsWith(TO_PAGE_SUFFIX)) {
            return null;
        }
        String literal = script.substring(TO_PAGE_PREFIX.length(), script.length() - TO_PAGE_SUFFIX.length());
        try {
            Object value = new JSONTokener(literal).nextValue();
            return value instanceof String ? (String) value : null;
        } catch (JSONException e) {
            return null;
        }
    }

    /** Puts the page half of the bridge into the loaded page (see BridgeWebViewClient). */
    void injectPageBridge() {
        evaluateJavascript(PAGE_BRIDGE_SCRIPT, null);
    }

    void sendToPage(JSONObject message) {
        final String script = TO_PAGE_PREFIX + JSONObject.quote(message.toString()) + TO_PAGE_SUFFIX;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }

    /** A string member as text: strings as they are, objects and numbers as JSON, null if absent. */
    private static String textOf(JSONObject message, String key) {
        Object value = message.opt(key);
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        return value.toString();
    }

    /** Answers one page request; without a callbackId the page wants no answer. */
    static class AnswerToPage implements CallBackFunction {
        final BridgeWebView webView;
        final String callbackId;

        AnswerToPage(BridgeWebView webView, String callbackId) {
            this.webView = webView;
            this.callbackId = callbackId;
        }

        @Override
        public void onCallBack(String data) {
            if (callbackId == null) {
                return;
            }
            JSONObject answer = new JSONObject();
            try {
                answer.put("responseId", callbackId);
                answer.put("responseData", data);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            webView.sendToPage(answer);
        }
    }

    /**
     * The object the page sees as window.JsBridgeNative; WebView calls it off the main thread.
     * Public because WebView reaches its method by reflection.
     */
    public static final class PageChannel {
        private final BridgeWebView webView;

        PageChannel(BridgeWebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void send(String messageJson) {
            webView.handleMessageFromPage(messageJson);
        }
    }
}
