/*
 * Deferred close notification: captures the close code and reason and, on run, forwards them to
 * onClosed of the listener the socket client holds at that moment.
 */
package com.dratarex.app.belvavia.websocketUtils;

class ClosedCallbackTask implements  SocketClient.Action {
    final  WsSocketListener listener;
    final int code;
    final String reason;

    ClosedCallbackTask(WsSocketListener listener, int code, String reason) {
        this.listener = listener;
        this.code = code;
        this.reason = reason;
    }

    @Override
    public void run() {
        listener.socketClient.listener.onClosed(code, reason);
    }
}
