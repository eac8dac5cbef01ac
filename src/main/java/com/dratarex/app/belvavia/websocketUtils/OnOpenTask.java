/*
 * Replays an open event: on run, calls onResponse on the service's socketListener with the saved
 * response, which SocketServiceListener uses to retry after a delay.
 */
package com.dratarex.app.belvavia.websocketUtils;

import okhttp3.Response;

class OnOpenTask implements Runnable {
    final  SocketServiceListener listener;
    final Response response;

    OnOpenTask(SocketServiceListener listener, Response response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        listener.service.socketListener.onResponse(response);
    }
}
