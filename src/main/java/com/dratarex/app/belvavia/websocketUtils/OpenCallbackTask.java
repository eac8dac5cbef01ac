/*
 * Deferred open notification: on run, passes the handshake response to onResponse of the listener
 * the socket client holds at run time.
 */
package com.dratarex.app.belvavia.websocketUtils;

import okhttp3.Response;

class OpenCallbackTask implements  SocketClient.Action {
    final  WsSocketListener listener;
    final Response response;

    OpenCallbackTask(WsSocketListener listener, Response response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        listener.socketClient.listener.onResponse(response);
    }
}
