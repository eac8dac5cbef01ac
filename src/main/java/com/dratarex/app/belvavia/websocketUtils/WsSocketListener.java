package com.dratarex.app.belvavia.websocketUtils;

import com.dratarex.app.belvavia.utils.LogUtils;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Receives socket callbacks and hands each to runOnMain as an Action instead of calling the
 * listener directly.
 */
class WsSocketListener extends WebSocketListener {
    final SocketClient wsManager;

    WsSocketListener(SocketClient wsManager) {
        this.wsManager = wsManager;
    }

    /**
     * 连接成功
     *
     * @param socket
     * @param response
     */
    @Override
    public void onOpen(WebSocket socket, Response response) {
        LogUtils.logError("WsManager", "onOpen");
        // Stores the socket, sets state 1 and clears pending reconnects, all before the open
        // callback is queued.
        wsManager.socket = socket;
        wsManager.setState(1);
        wsManager.clearReconnect();
        wsManager.runOnMain(new OpenCallbackTask(this, response));
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
        LogUtils.logError("WsManager", "onClosing");
        wsManager.runOnMain(new ClosingCallbackTask(this, code, reason));
    }

    @Override
    public void onMessage(WebSocket socket, okio.ByteString bytes) {
        LogUtils.logError("WsManager", "onMessage, bytes:" + bytes);
        wsManager.runOnMain(new MessageBytesTask(this, bytes));
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        LogUtils.logError("WsManager", "onMessage, text:" + text);
        wsManager.runOnMain(new MessageTextTask(this, text));
    }

    @Override
    public void onClosed(WebSocket socket, int code, String reason) {
        LogUtils.logError("WsManager", "onFailure");
        // This path reports a close through onClosed, not onFailure.
        wsManager.runOnMain(new ClosedCallbackTask(this, code, reason));
    }

    @Override
    public void onFailure(WebSocket socket, Throwable t, Response response) {
        try {
            // A reconnect is scheduled before the failure callback; any exception here is printed
            // and swallowed.
            wsManager.scheduleReconnect();
            LogUtils.logError("WsManager", "onFailure");
            wsManager.runOnMain(new FailureCallbackTask(this, t, response));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
