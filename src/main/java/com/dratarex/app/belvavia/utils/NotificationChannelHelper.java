package com.dratarex.app.belvavia.utils;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.dratarex.app.belvavia.application.MyApplication;

public class NotificationChannelHelper {

    /**
     * Both channels are created at high importance: system_message and chat_message.
     */
    public static void createNotificationChannels() {
        // Notification channels exist only from API 26 (O); on older versions this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建一个高重要性的通道
            createChannel("system_message", "系统消息", NotificationManager.IMPORTANCE_HIGH);
            createChannel("chat_message", "聊天消息", NotificationManager.IMPORTANCE_HIGH);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createChannel(String id, String name, int importance) {
        // Creating a channel whose id already exists does not reset the user's settings for it, so
        // this can run on every start.
        NotificationChannel channel = new NotificationChannel(id, name, importance);

        NotificationManager notificationManager =
                (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

}
