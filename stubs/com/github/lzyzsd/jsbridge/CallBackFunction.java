package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for the unserved JsBridge library: the answer channel of one bridge message. For a
 * message from the page it sends the answer back to the page; for BridgeWebView.callHandler it
 * receives the page's answer.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
