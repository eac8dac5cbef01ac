package com.dratarex.app.belvavia.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.utils.ApplicationUtils;
import com.dratarex.app.belvavia.utils.FileUtils;

import java.io.File;

public class UpdateDownloadService extends Service {
    static final String downloadDir = FileUtils.getApkDir(MyApplication.getInstance()) + File.separator;
    static final String apkPath = downloadDir + "belvavia.apk";
    int progress;
    NotificationManager notificationManager;
    String downloadUrl;
    private Thread downloadThread;
    private String channelId = "My_UpdateDownloadService_01";
    Notification notification;
    private Context serviceContext;
    boolean downloadFinished = false;
    private final String appUpdateReceiverName = "com.dratarex.app.belvavia.view.home.AppUpdateActivity$DownloadBroadcastReceiver";
    private final String dialogReceiverName = "com.dratarex.app.belvavia.view.home.UpdateDialog$DownloadBroadcastReceiver";
    Handler progressHandler;
    int lastNotifiedProgress;
    private Runnable downloadTask;

    public UpdateDownloadService() {
        serviceContext = this;
        progressHandler = new DownloadHandler(this);
        lastNotifiedProgress = 0;
        downloadTask = new DownloadRunnable(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            downloadUrl = intent.getStringExtra("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(downloadDir)) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                NotificationChannel channel = new NotificationChannel(channelId, UpdateDownloadService.class.getName(),
                        NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(channel);
            }
            showProgressNotification();
            startDownloadThread();
        } else {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    final void installApk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                launchInstaller();
            } else {
                Toast.makeText(this.getApplicationContext(), "请允许安装未知来源程序", Toast.LENGTH_SHORT).show();
            }
        } else {
            launchInstaller();
        }
    }

    private void startDownloadThread() {
        downloadThread = new Thread(downloadTask);
        downloadThread.start();
    }

    private void launchInstaller() {
        File file = new File(apkPath);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // started from a service, so a new task is required as well
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.dratarex.app.belvavia.fileProvider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        serviceContext.startActivity(intent);
    }

    private void showProgressNotification() {
        long when = System.currentTimeMillis();
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.download_notification_layout);
        remoteViews.setTextViewText(R.id.name, "云医在线正在下载...");
        remoteViews.setImageViewBitmap(R.id.image, ApplicationUtils.getAppIcon(getPackageManager(), getPackageName()));

        NotificationCompat.Builder build = new NotificationCompat.Builder(getApplicationContext());
        //设置自定义notification
        build.setContent(remoteViews);
        //设置一个小图标
        build.setSmallIcon(R.mipmap.ic_launcher);
        build.setWhen(when);
        build.setContentTitle("云医在线正在下载");
        build.setChannelId(channelId);
        Notification notification = build.build();
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            notification.contentView = remoteViews;
        }
        notificationManager.notify(0, notification);
        this.notification = notification;
    }
}
