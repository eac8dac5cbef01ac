package com.dratarex.app.belvavia.websocketUtils;

/**
 * Adapts a SocketClient.Action to Runnable so it can be posted.
 */
class CallbackRunner implements Runnable {
    final SocketClient wsManager;
    final SocketClient.Action callback;
    CallbackRunner(SocketClient wsManager, SocketClient.Action function) {
        this.wsManager = wsManager;
        this.callback = function;
    }

    @Override
    public void run() {
        callback.run();
    }
}
