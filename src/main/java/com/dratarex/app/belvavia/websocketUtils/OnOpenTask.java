package com.dratarex.app.belvavia.websocketUtils;

import e.N;

/**
 * Retries the open handling with the same response after the 500 ms delay.
 */
class OnOpenTask implements Runnable {
    final  SocketListener listener;
    final N response;

    OnOpenTask(SocketListener listener, N response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        listener.service.socketListener.onResponse(response);
    }
}
