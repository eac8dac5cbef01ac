package com.dratarex.app.belvavia.service;

import android.app.Notification;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.UpdateProgressInfo;

import org.greenrobot.eventbus.EventBus;

class DownloadHandler extends Handler {
    final UpdateDownloadService service;

    DownloadHandler(UpdateDownloadService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:  //安装
                service.notificationManager.cancel(0);
                EventBus.getDefault().post(new UpdateProgressInfo(100, true));
                new Handler().postDelayed(new InstallRunnable(this), 2000);
                break;
            case 1: //更新下载进度
                //修改通知栏view
                int progress = msg.arg1;
                if (progress < 100) {
                    RemoteViews contentView = service.notification.contentView;
                    contentView.setTextViewText(R.id.tv_progress, progress + "%");
                    contentView.setProgressBar(R.id.progressbar, 100, progress, false);
                    service.notificationManager.notify(0, service.notification);
                } else {
                    service.notification.flags = Notification.FLAG_AUTO_CANCEL;
                    service.notification.contentView = null;
                    //取消service
                    service.stopSelf();
                    //取消通知
                    service.notificationManager.cancel(0);
                }
                EventBus.getDefault().post(new UpdateProgressInfo(progress, false));
                break;
            case 2: //cancel: the download failed
                service.notificationManager.cancel(0);
                Toast.makeText(service.getApplicationContext(), "下载失败，请重试", Toast.LENGTH_SHORT).show();
                service.stopSelf();
                break;
        }
    }
}
