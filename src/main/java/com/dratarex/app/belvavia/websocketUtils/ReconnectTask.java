package com.dratarex.app.belvavia.websocketUtils;

class ReconnectTask implements Runnable {
    final  SocketClient wsManager;

    ReconnectTask(SocketClient wsManager) {
        this.wsManager = wsManager;
    }

    @Override
    public void run() {
        // The listener is optional; startConnect runs whether or not it is set.
        if (wsManager.listener!=null) {
            wsManager.listener.onOpen();
        }
        wsManager.startConnect();
    }
}
