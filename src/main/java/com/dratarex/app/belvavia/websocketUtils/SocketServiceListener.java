/*
 * Service-side receiver of connection events: keeps SocketService's connected flag and sysUserId
 * current, announces open, close and failure as ReceiverSocketMsg events on EventBus, and routes
 * incoming text to SocketMsgHandler. Most overrides also call the base SocketListener method.
 */
package com.dratarex.app.belvavia.websocketUtils;

import android.os.Handler;

import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.websocketUtils.bean.ReceiverSocketMsg;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * WebSocket
 *
 */
class SocketServiceListener extends com.dratarex.app.belvavia.websocketUtils.listener.SocketListener {
    final SocketService service;

    SocketServiceListener(SocketService service) {
        this.service = service;
    }

    /**
     * 连接成功之后执行
     */
    @Override
    public void onResponse(Response response) {
        // connected turns true before the user-id check, so heartbeats start even while the
        // Connect message waits.
        service.connected = true;
        service.sysUserId = UserManager.getInstance().getSysUserId(null, -1, null);
        LogUtils.logError("onOpen, sysUserId:"+service.sysUserId);
        if (service.sysUserId<=0){
            //当前登录的用户id异常，无法连接web
            new Handler(service.getMainLooper()).postDelayed(new OnOpenTask(this, response), 500);
        }else{
            // For sysUserId 42 this text has M "Connect" and A [42,2].
            String connectMsg = "{\n" +
                    "\tM: \"Connect\",\n" +
                    "\tA: [" + service.sysUserId + ",2]\n" +
                    "}";
            service.socketClient.sendText(connectMsg);
            // Handing the client to SocketDispatcher here is what lets outgoing messages be sent
            // from this point on.
            SocketDispatcher.getInstance().setSocketClient(service.socketClient);
            EventBus.getDefault().post(new ReceiverSocketMsg("onOpen"));
            super.onResponse(response);

        }
    }

    /**
     * socket 即将关闭
     */
    @Override
    public void onClosing(int code, String reason) {
        super.onClosing(code,reason);
        // Marked disconnected already at closing, so no heartbeat goes out during the close
        // handshake.
        service.connected = false;
        LogUtils.logWarn("SocketService","onclosing");
    }

    @Override
    public void onTextMessage(String text) {
        LogUtils.logWarn("SocketService","onMessage:"+text);

        //后台收到服务器下发的消息
        SocketMsgHandler.getInstance().handleMessage(service, text);

        super.onTextMessage(text);
    }

    @Override
    public void onBytesMessage(okio.ByteString bytes) {
        super.onBytesMessage(bytes);
    }

    /**
     * 重新连接前回调
     */
    @Override
    public void onOpen() {
        LogUtils.logWarn("SocketService","onReconnect");
        super.onOpen();
    }

    @Override
    public void onClosed(int code, String reason) {

        service.connected = false;
        super.onClosed(code, reason);
        EventBus.getDefault().post(new ReceiverSocketMsg("onClosed"));
        LogUtils.logWarn("SocketService","onClosed");
    }

    @Override
    public void onFailure(Throwable t, Response response) {
        super.onFailure(t, response);
        service.connected = false;
        EventBus.getDefault().post(new ReceiverSocketMsg("onFailure"));
    }
}
