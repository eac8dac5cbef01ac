/*
 * Every callback here has an empty body, so a subclass overrides only the events it needs.
 * SocketClient calls onClosed with code 1001 when closing the socket fails.
 */
package com.dratarex.app.belvavia.websocketUtils.listener;

import okhttp3.Response;

import okio.ByteString;

/**
 * socket 回调
 */
public abstract class SocketListener {

    //--------------------------- socket ---------------------------
    public void onOpen() {
    }

    public void onClosed(int code, String reason) {
    }

    public void onResponse(Response response) {
    }

    public void onBytesMessage(ByteString bytes) {
    }

    public void onTextMessage(String text) {
    }

    public void onFailure(Throwable t, Response response) {
    }

    public void onClosing(int code, String reason) {

    }
}
