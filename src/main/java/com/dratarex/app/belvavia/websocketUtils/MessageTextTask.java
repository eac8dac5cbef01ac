/*
 * Deferred text-message delivery: on run, passes the captured text to onTextMessage of the socket
 * client's listener as it stands then.
 */
package com.dratarex.app.belvavia.websocketUtils;

class MessageTextTask implements  SocketClient.Action {
    final  WsSocketListener listener;
    final String text;

    MessageTextTask(WsSocketListener listener, String text) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void run() {
        listener.socketClient.listener.onTextMessage(text);
    }
}
