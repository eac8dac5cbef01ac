/*
 * Wraps an OkHttp WebSocket with an integer connection state, a main-thread Handler for callbacks
 * and delayed reconnects, and a Builder for setup. connect clears the manual-close flag and calls
 * startConnect, which moves to state 0 and opens a socket through openSocket unless the state is
 * already 0 or 1. disconnect sets the flag and tears down through closeSocket. scheduleReconnect,
 * also called by sendRaw when a send fails, posts reconnectTask on the main Handler and counts
 * attempts up to maxReconnectCount; cancelReconnect removes the pending task and resets the count.
 */
package com.dratarex.app.belvavia.websocketUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dratarex.app.belvavia.websocketUtils.listener.SocketListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import java.io.Serializable;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SocketClient implements Marker, Serializable {
    private Context context;
    private String url;
    private boolean autoReconnect;

    /**
     * sendRaw sends through this socket and closeSocket closes it; while it is null, sends return
     * false and nothing is closed.
     */
    WebSocket socket;
    private OkHttpClient client;
    private Request request;
    SocketListener listener;//回调
    /**
     * Held only around the newWebSocket call in openSocket.
     */
    private Lock lock;
    private int state = -1;//连接状态：-1 未连接，0 连接中，1 已连接，2 重连中
    private boolean manuallyClosed = false;//是否手动关闭
    /**
     * Bound to the main Looper, so reconnectTask and the actions posted by runOnMain run on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private int reconnectCount = 0;//重连次数

    /**
     * 最大重连次数
     */
    private int maxReconnectCount = 20;
    /**
     * One instance is both posted and removed, which lets handler.removeCallbacks in
     * cancelReconnect find the pending post.
     */
    private Runnable reconnectTask = new ReconnectTask(this);
    private WebSocketListener socketListener = new WsSocketListener(this);

    public SocketClient(Builder builder) {
        context = builder.context;
        url = builder.url;
        client = builder.client;
        autoReconnect = builder.autoReconnect;
        lock = new ReentrantLock();
    }

    /**
     * Resetting the count lets a later failure start a fresh series of up to maxReconnectCount
     * attempts.
     */
    private void cancelReconnect() {
        handler.removeCallbacks(reconnectTask);
        reconnectCount = 0;
    }

    final void clearReconnect() {
        cancelReconnect();
    }

    /**
     * 关闭 Socket
     */
    private void closeSocket() {
        // State -1 means there is nothing to close, so a second disconnect returns here and does
        // not fire onClosed again.
        if (state == -1) {
            return;
        }
        // Cancelled before closing so that a pending reconnectTask does not run after the close.
        cancelReconnect();
        if (client != null) {
            client.dispatcher().cancelAll();
        }
        if (socket != null) {
            // OkHttp's close returns false when a graceful shutdown is already underway or the
            // socket is already closed or cancelled; 1000 is the normal-closure code.
            boolean closed = socket.close(1000, "normal close");
            if (!closed) {
                //关闭失败时通知回调
                if (listener != null) {
                    listener.onClosed(1001, "abnormal close");
                }
            }
        }
        setState(-1);
    }

    /**
     * 初始化 socket
     */
    private void openSocket() {
        // A client from the Builder is reused; otherwise one is built on first use and kept for
        // every later reconnect.
        if (client == null) {
            OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
            okHttpClient.retryOnConnectionFailure(true);
            client = okHttpClient.build();
        }
        // Built once from url and reused by each reconnect.
        if (request == null) {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            request = requestBuilder.build();
        }
        // Drops any earlier connection attempt still queued or running on this client before
        // starting a new one.
        client.dispatcher().cancelAll();
        try {
            lock.lockInterruptibly();
            try {
                client.newWebSocket(request, socketListener);
            } finally {
                lock.unlock();
            }
        } catch (InterruptedException e) {

        }
    }

    /**
     * Schedules one reconnect attempt after 10 s (1000 * 10 ms) and counts it. Does nothing when
     * auto reconnect is off, disconnect was called or maxReconnectCount attempts were made.
     */
    final void scheduleReconnect() {
        if (!autoReconnect | manuallyClosed || reconnectCount >= maxReconnectCount) {
            return;
        }
        Log.e("wdj", "reconnectCount2222222[" + reconnectCount + "]");
        if (!isNetworkAvailable(context)) {
            setState(-1);
            Log.e("wdj", "[请您检查网络，未连接]");
        }
        // State 2 is neither 0 nor 1, so startConnect does not skip the reconnect.
        setState(2);
        int times = reconnectCount;
        handler.postDelayed(reconnectTask, 1000 * 10);
        // After 20 scheduled attempts the count reaches 20, and the guard above stops further ones
        // until cancelReconnect resets it.
        reconnectCount++;
    }

    /**
     * Synchronized so two threads cannot both pass the state check and open two sockets; for
     * example, state 2 passes, becomes 0 and opens one socket.
     */
    final synchronized void startConnect() {
        // With no network the state is only reset to -1, and -1 passes the check below, so the
        // attempt still goes ahead.
        if (!isNetworkAvailable(context)) {
            setState(-1);
        }
        int state = getState();//拿到当前状态
        if (state == 0 || state == 1) {
            return;
        }
        setState(0);
        openSocket();
    }

    /**
     * 连接 Socket Server
     */
    public void connect() {
        manuallyClosed = false;
        startConnect();
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        manuallyClosed = true;
        closeSocket();
    }


    /**
     * Runs the action only when a listener is set: on the main thread it runs at once, and from
     * any other thread it is posted to the main Handler.
     */
    void runOnMain(Action action) {
        if (listener != null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                handler.post(new CallbackRunner(this, action));
            } else {
                action.run();
            }
        }
    }

    /**
     * 设置回调
     *
     * @param listener SocketListener
     */
    public void setListener(SocketListener listener) {
        this.listener = listener;
    }


    /**
     * 获取 Socket 状态
     *
     * @return int
     */
    public synchronized int getState() {
        return state;
    }

    public synchronized void setState(int state) {
        this.state = state;
    }

    /**
     * 发送字符串消息
     *
     * @param string 字符串消息
     */
    public boolean sendText(String string) {
        return sendRaw(string);
    }

    /**
     * 发送字节消息
     *
     * @param byteString 字节消息
     */
    public boolean sendBytes(ByteString byteString) {
        return sendRaw(byteString);
    }


    /**
     * Sends only while a socket exists and the state is 1; otherwise it returns false without
     * scheduling a reconnect. A false from send, or a message that is neither String nor
     * ByteString, schedules a reconnect.
     */
    private boolean sendRaw(Object message) {
        boolean result = false;
        if (socket != null && state == 1) {
            if (message instanceof String) {
                result = socket.send((String) message);
            } else if (message instanceof ByteString) {
                result = socket.send((ByteString) message);
            }
            if (!result) {
                scheduleReconnect();
            }
        }
        return result;
    }

    /**
     * 网络检查
     */
    private boolean isNetworkAvailable(Context context) {
        // A null context counts as no network.
        if (context != null) {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isAvailable();
        }

        return false;
    }

    /**
     * autoReconnect defaults to true, and a client is optional; openSocket builds the request from
     * url.
     */
    public static final class Builder {
        private Context context;
        private String url;
        private boolean autoReconnect = true;
        private OkHttpClient client;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder setAutoReconnect(boolean autoReconnect) {
            this.autoReconnect = autoReconnect;
            return this;
        }

        public SocketClient build() {
            return new SocketClient(this);
        }
    }

    interface Action {
        void run();
    }
}
