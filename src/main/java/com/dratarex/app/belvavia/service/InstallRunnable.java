package com.dratarex.app.belvavia.service;

class InstallRunnable implements Runnable {
    final DownloadHandler handler;

    InstallRunnable(DownloadHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.service.installApk();
    }
}
