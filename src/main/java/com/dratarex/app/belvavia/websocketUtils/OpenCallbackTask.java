package com.dratarex.app.belvavia.websocketUtils;

import e.N;

class OpenCallbackTask implements  SocketClient.Action {
    final  WsSocketListener listener;
    final N response;

    OpenCallbackTask(WsSocketListener listener, N response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        // Requires a listener on the client; it is read without a null check.
        listener.wsManager.listener.onResponse(response);
    }
}
