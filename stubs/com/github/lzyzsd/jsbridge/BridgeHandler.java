package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for the unserved JsBridge library: the Java side of one named page message. The page
 * sends a message under a name, BridgeWebView hands its data to the handler registered under that
 * name, and whatever the handler passes to the callback goes back to the page.
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
