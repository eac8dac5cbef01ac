/*
 * Deferred failure notification: holds the error and the response given with it and, on run, hands
 * both to onFailure of the listener the socket client holds at that moment.
 */
package com.dratarex.app.belvavia.websocketUtils;

import okhttp3.Response;

class FailureCallbackTask implements  SocketClient.Action {
    final  WsSocketListener listener;
    final Throwable error;
    final Response response;

    FailureCallbackTask(WsSocketListener listener, Throwable error, Response response) {
        this.listener = listener;
        this.error = error;
        this.response = response;
    }

    @Override
    public void run() {
        listener.socketClient.listener.onFailure(error, response);
    }
}
