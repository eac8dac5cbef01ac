/*
 * OkHttp WebSocketListener for one SocketClient: each OkHttp callback is wrapped in a matching
 * task object and passed to socketClient.runOnMain, and the task reads the client's listener only
 * when it runs. Only open and failure also change client state.
 */
package com.dratarex.app.belvavia.websocketUtils;

import com.dratarex.app.belvavia.utils.LogUtils;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

class WsSocketListener extends WebSocketListener {
    final SocketClient socketClient;

    WsSocketListener(SocketClient socketClient) {
        this.socketClient = socketClient;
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
        // The socket and state are stored and pending reconnects cleared before the open callback
        // is queued, so the listener can send at once.
        socketClient.socket = socket;
        socketClient.setState(1);
        socketClient.clearReconnect();
        socketClient.runOnMain(new OpenCallbackTask(this, response));
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
        LogUtils.logError("WsManager", "onClosing");
        socketClient.runOnMain(new ClosingCallbackTask(this, code, reason));
    }

    @Override
    public void onMessage(WebSocket socket, okio.ByteString bytes) {
        LogUtils.logError("WsManager", "onMessage, bytes:" + bytes);
        socketClient.runOnMain(new MessageBytesTask(this, bytes));
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        LogUtils.logError("WsManager", "onMessage, text:" + text);
        socketClient.runOnMain(new MessageTextTask(this, text));
    }

    @Override
    public void onClosed(WebSocket socket, int code, String reason) {
        LogUtils.logError("WsManager", "onFailure");
        socketClient.runOnMain(new ClosedCallbackTask(this, code, reason));
    }

    @Override
    public void onFailure(WebSocket socket, Throwable t, Response response) {
        try {
            // Reconnect is scheduled before the failure callback is queued; an exception in either
            // is printed rather than thrown back into OkHttp.
            socketClient.scheduleReconnect();
            LogUtils.logError("WsManager", "onFailure");
            socketClient.runOnMain(new FailureCallbackTask(this, t, response));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
