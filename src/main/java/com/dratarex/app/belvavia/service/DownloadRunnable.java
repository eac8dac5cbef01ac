package com.dratarex.app.belvavia.service;

import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadRunnable implements Runnable {
    final UpdateDownloadService service;

    DownloadRunnable(UpdateDownloadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        HttpURLConnection con = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(service.downloadUrl);
            con = (HttpURLConnection) url.openConnection();
            con.connect();
            int length = con.getContentLength();

            is = con.getInputStream();
            File apkDir = new File(UpdateDownloadService.downloadDir);
            if (!apkDir.exists()) {
                apkDir.mkdirs();
            }
            File apkFile = new File(UpdateDownloadService.apkPath);
            fos = new FileOutputStream(apkFile);
            int count = 0;
            byte[] buffer = new byte[1024];
            Message startMessage = service.progressHandler.obtainMessage();
            startMessage.what = 1;
            startMessage.arg1 = 0;
            service.progressHandler.sendMessage(startMessage);
            do {
                int read = is.read(buffer);
                count += read;
                //计算进度条的当前位置
                service.progress = (int)(((float) count / length) * 100);

                //进度大于lastNotifiedProgress，就告诉UI主线程更新进度，否则不更新,避免更新太过于频繁
                Message msg = service.progressHandler.obtainMessage();
                msg.what = 1;
                msg.arg1 = service.progress;
                if (service.progress >= service.lastNotifiedProgress + 1) {
                    service.progressHandler.sendMessage(msg);
                    service.lastNotifiedProgress = service.progress;
                }

                if (read <= 0) {
                    service.progressHandler.sendEmptyMessage(0);
                    service.downloadFinished = true;
                    break;
                }
                //写入文件
                fos.write(buffer, 0, read);
            } while (!service.downloadFinished);
            fos.close();
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            service.progressHandler.sendEmptyMessage(2);
        } catch (IOException e) {
            e.printStackTrace();
            service.progressHandler.sendEmptyMessage(2);
        } catch (Exception e) {
            e.printStackTrace();
            service.progressHandler.sendEmptyMessage(2);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (con != null) {
                con.disconnect();
            }
        }
    }
}
