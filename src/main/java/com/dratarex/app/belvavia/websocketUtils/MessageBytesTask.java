/*
 * Deferred binary-message delivery: on run, passes the captured bytes to onBytesMessage of the
 * listener the socket client holds at that time.
 */
package com.dratarex.app.belvavia.websocketUtils;

class MessageBytesTask implements  SocketClient.Action {
    final  WsSocketListener listener;
    final okio.ByteString bytes;

    MessageBytesTask(WsSocketListener listener, okio.ByteString bytes) {
        this.listener = listener;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        listener.socketClient.listener.onBytesMessage(bytes);
    }
}
