package com.dratarex.app.belvavia.websocketUtils;

import e.N;

class FailureCallbackTask implements  SocketClient.Action {
    final  WsSocketListener listener;
    final Throwable error;
    final N response;

    FailureCallbackTask(WsSocketListener listener, Throwable error, N response) {
        this.listener = listener;
        this.error = error;
        this.response = response;
    }

    @Override
    public void run() {
        // Delivers the error and the response to onFailure; the client's listener must be set
        // first.
        listener.wsManager.listener.onFailure(error, response);
    }
}
