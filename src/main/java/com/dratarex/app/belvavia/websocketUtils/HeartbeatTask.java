/*
 * While the service is marked connected, sends a binary frame of one zero byte through its socket
 * client and logs it.
 */
package com.dratarex.app.belvavia.websocketUtils;

import com.dratarex.app.belvavia.utils.LogUtils;

class HeartbeatTask implements Runnable {
    final  SocketService service;

    HeartbeatTask(SocketService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.connected) {
            byte[] bytes = new byte[1];
            okio.ByteString heartBeat = okio.ByteString.of(bytes);

            service.socketClient.sendBytes(heartBeat);
            LogUtils.logError("SocketService", "heartBeat:" + heartBeat.toString());
        }

        // Re-posts itself every 10 seconds whatever the connection state, so only clearing the
        // handler's callbacks stops the loop.
        service.heartbeatHandler.postDelayed(this, 10000L);
    }
}
