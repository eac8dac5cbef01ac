/*
 * Android started service that owns the WebSocket connection. onStartCommand builds a fresh
 * SocketClient from HospitalUrlBuilder.webSocketUrl and restarts a HeartbeatTask chain on
 * heartbeatHandler, while SocketServiceListener writes connection state back into connected and
 * sysUserId. Outgoing SenderSocketMsg events posted on EventBus are picked up by onMessageEvent
 * and sent through SocketDispatcher. onDestroy stops the heartbeat, unregisters from EventBus,
 * then disconnects the client.
 */
package com.dratarex.app.belvavia.websocketUtils;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import app.config.HospitalUrlBuilder;

import com.dratarex.app.belvavia.utils.ApplicationUtils;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.websocketUtils.bean.SenderSocketMsg;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocketService extends Service {

    /**
     * Written by SocketServiceListener on open, closing, close and failure; HeartbeatTask reads it
     * to decide whether to send.
     */
    boolean connected = false;
    SocketClient socketClient;

    /**
     * Read again on each open; a value of zero or below makes the listener hold back the Connect
     * message.
     */
    int sysUserId ;
    /**
     * Created in onStartCommand, which runs on the main thread, so it posts there; HeartbeatTask
     * re-posts itself on it.
     */
    Handler heartbeatHandler;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Registration must be in place for posted SenderSocketMsg events to be sent; any
            // failure is printed, not thrown.
            EventBus.getDefault().register(this);
        }catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.logWarn("SocketService","onCreate");
        /**
         * 设置service为前台服务，提高优先级
         */
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            // On API 26 and later the service runs in the foreground with notification id 1 on
            // channel system_message.
            startForeground(1,new  NotificationCompat.Builder(this, "system_message")
                    .build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (heartbeatHandler != null){
            heartbeatHandler.removeCallbacksAndMessages(null);
        }

        try {
            EventBus.getDefault().unregister(this);
        }catch (Exception e) {
            e.printStackTrace();
        }
        if (socketClient!=null) {
            socketClient.sendText("");
            socketClient.disconnect();
        }
        LogUtils.logWarn("SocketService","onDestroy");
    }

    /**
     * BACKGROUND mode keeps delivery off the main thread, so dispatch's network send never runs on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(SenderSocketMsg event) {
        SocketDispatcher.getInstance().dispatch(SocketService.this, event);

        LogUtils.logWarn("SocketService","onMessageEvent:"+event.toString()+"---"+ new com.google.gson.Gson().toJson(event));
    }

    @SuppressLint("MissingPermission")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.logWarn("SocketService","onStartCommand");

        // Each start command rebuilds the connection, dropping any existing client first, unless
        // the URL is empty.
        connect();

        // 启动心跳包
        if (heartbeatHandler == null) heartbeatHandler = new Handler();
        // Clearing first keeps a single heartbeat chain even after several start commands; the
        // first beat fires after 100 ms.
        heartbeatHandler.removeCallbacksAndMessages(null);
        HeartbeatTask heartbeatTask = new HeartbeatTask(this);
        heartbeatHandler.postDelayed(heartbeatTask, 100);
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again.
        return START_STICKY;
    }

    /**
     * 停止service
     *
     * @param context
     */
    public static void stopSocketService(Context context) {
        Intent intent = new Intent(context, SocketService.class);
        context.stopService(intent);
    }


    public static void startSocketService(Context context) {
        // Starts only when no service with this exact class name is running; the string must
        // follow any rename or package move.
        if (!ApplicationUtils.isServiceRunning(context, "com.dratarex.app.belvavia.websocketUtils.SocketService")) {
            Intent intent = new Intent(context, SocketService.class);
            context.startService(intent);
        }
    }






    private String bloodAlarmMsg = "{M:onBloodAlarm,D:0,A:[161,test,222,323]}";
    private String applyFriendMsg = "{M:onApplyFriend,D:0,A:[379,2,张三,2612,[1,2,3]}";
    private String addVisitMsg = "{M:onAddVisit,D:0,A:[161,222,323]}";


    /**
     * One listener instance is reused by every client that connect builds.
     */
    com.dratarex.app.belvavia.websocketUtils.listener.SocketListener socketListener = new SocketServiceListener(this);

    public void connect() {
        // With no URL this returns before touching socketClient, so any previous client stays in
        // place.
        if (TextUtils.isEmpty(HospitalUrlBuilder.webSocketUrl)){
            return;
        }
        if (socketClient != null) {
            socketClient.disconnect();
            socketClient = null;
        }
        SocketClient.Builder builder = new SocketClient.Builder(getBaseContext());
        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        // OkHttp pings every 15 seconds, in addition to the HeartbeatTask frames.
        clientBuilder.pingInterval(15, TimeUnit.SECONDS);
        clientBuilder.retryOnConnectionFailure(true);// 设置出现错误进行重新连接。
        OkHttpClient client = clientBuilder.build();
        builder.setClient(client);
        builder.setAutoReconnect(true);
        builder.setUrl(HospitalUrlBuilder.webSocketUrl);
        socketClient = builder.build();
        // The listener is attached before connect so the first open or failure callback finds it.
        socketClient.setListener(socketListener);
        socketClient.connect();
    }

}
