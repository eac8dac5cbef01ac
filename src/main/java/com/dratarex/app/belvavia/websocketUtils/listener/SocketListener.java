package com.dratarex.app.belvavia.websocketUtils.listener;

import e.N;

import f.j;

/**
 * socket 回调
 */
public abstract class SocketListener {

    //--------------------------- socket ---------------------------
    public void onOpen() {
    }

    /**
     * Every method is an empty default, so a subclass overrides only the events it needs.
     */
    public void onClosed(int code, String reason) {
    }

    public void onResponse(N response) {
    }

    public void onBytesMessage(j bytes) {
    }

    public void onTextMessage(String text) {
    }

    public void onFailure(Throwable t, N response) {
    }

    public void onClosing(int code, String reason) {

    }
}
