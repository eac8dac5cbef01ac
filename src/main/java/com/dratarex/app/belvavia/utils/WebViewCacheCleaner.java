/*
 * Works as an Observable source that clears WebView state when subscribed. It drops the webview.db
 * and webviewCache.db databases. It then deletes the cache folder named by
 * WebViewUtils.CACHE_DIR_NAME under the app cache dir and the webviewCache folder under the files
 * dir, logging each path.
 */
package com.dratarex.app.belvavia.utils;

import com.dratarex.app.belvavia.application.MyApplication;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class WebViewCacheCleaner implements ObservableOnSubscribe<Void> {
    @Override
    public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
        LogUtils.logError("WebViewUtils","clearWebViewCacheAsync");
        try {
            // deleteDatabase returns false for a missing database rather than throwing, so the try
            // guards only unexpected failures.
            MyApplication.getInstance().deleteDatabase ("webview.db");
            MyApplication.getInstance().deleteDatabase ("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //清空所有Cache folder
        File appCacheDir = new File(MyApplication.getInstance().getCacheDir().getAbsolutePath() + WebViewUtils.CACHE_DIR_NAME);
        LogUtils.logError("WebViewUtils","appCacheDir path=" + appCacheDir.getAbsolutePath());
        File webviewCacheDir = new File(MyApplication.getInstance().getFilesDir().getAbsolutePath() + "/webviewCache");
        LogUtils.logError("WebViewUtils","webviewCacheDir path=" + webviewCacheDir.getAbsolutePath());
        // Missing folders are skipped; deleteDirectory removes each folder along with its
        // contents.
        if (webviewCacheDir.exists()) {
            FileUtils.deleteDirectory(webviewCacheDir.getAbsolutePath());
        }
        if (appCacheDir.exists()) {
            FileUtils.deleteDirectory(appCacheDir.getAbsolutePath());
        }

    }
}
