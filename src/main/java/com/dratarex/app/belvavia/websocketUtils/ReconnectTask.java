/*
 * One reconnect attempt: tells the client's listener through onOpen, skipped when none is set,
 * then calls startConnect on the client.
 */
package com.dratarex.app.belvavia.websocketUtils;

class ReconnectTask implements Runnable {
    final  SocketClient socketClient;

    ReconnectTask(SocketClient socketClient) {
        this.socketClient = socketClient;
    }

    @Override
    public void run() {
        if (socketClient.listener!=null) {
            socketClient.listener.onOpen();
        }
        socketClient.startConnect();
    }
}
