/*
 * Singleton that serializes outgoing messages to JSON with Gson and sends them as text over the
 * socket client it was last given; SocketServiceListener sets that client after a successful open,
 * and dispatch needs it set first.
 */
package com.dratarex.app.belvavia.websocketUtils;

import android.content.Context;
import android.util.Log;

import com.dratarex.app.belvavia.websocketUtils.bean.SocketMsg;

public class SocketDispatcher {

    private SocketDispatcher() {
    }

    /**
     * The holder class is initialized on the first call, so the single instance is created lazily
     * and only once.
     */
    public static final SocketDispatcher getInstance() {
        return SocketDispatcherHolder.INSTANCE;
    }

    private static class SocketDispatcherHolder {
        private static final SocketDispatcher INSTANCE = new SocketDispatcher();
    }


    SocketClient socketClient;

    public void setSocketClient(SocketClient socketClient) {
        this.socketClient = socketClient;
    }

    /**
     * 客户端 发出某些消息
     *
     * @param socketMsg
     */
    public void dispatch(Context context, SocketMsg socketMsg) {
        String msgType = socketMsg.getM();
        if (msgType.equals("SignDoctInfo")){
            Log.e("TAG", "SignDoctInfo"+new com.google.gson.Gson().toJson(socketMsg));
            socketClient.sendText(new com.google.gson.Gson().toJson(socketMsg));
        }else{
            socketClient.sendText(new com.google.gson.Gson().toJson(socketMsg));
        }

    }
}
