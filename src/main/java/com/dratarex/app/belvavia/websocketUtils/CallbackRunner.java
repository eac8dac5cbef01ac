/*
 * Adapts a SocketClient.Action to Runnable: run calls the stored callback's run directly, on
 * whatever thread executes the runner.
 */
package com.dratarex.app.belvavia.websocketUtils;

class CallbackRunner implements Runnable {
    final SocketClient socketClient;
    final SocketClient.Action callback;
    CallbackRunner(SocketClient socketClient, SocketClient.Action function) {
        this.socketClient = socketClient;
        this.callback = function;
    }

    @Override
    public void run() {
        callback.run();
    }
}
