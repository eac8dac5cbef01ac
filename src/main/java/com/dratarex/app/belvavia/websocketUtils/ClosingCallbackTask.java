/*
 * Deferred closing notification: keeps the code and reason and, when run, passes them to onClosing
 * of the socket client's listener as it stands at run time.
 */
package com.dratarex.app.belvavia.websocketUtils;

class ClosingCallbackTask implements  SocketClient.Action {
    final  WsSocketListener listener;
    final int code;
    final String reason;

    ClosingCallbackTask(WsSocketListener listener, int code, String reason) {
        this.listener = listener;
        this.code = code;
        this.reason = reason;
    }

    @Override
    public void run() {
        listener.socketClient.listener.onClosing(code, reason);
    }
}
