/*
 * Settings screen with two switches backed by stored booleans, and rows that clear chat history,
 * clear app caches, open the feedback web page or open the about page. onViewClicked chooses the
 * action by view id. The two clearing actions show loading and then finish through runnables
 * posted 500 ms later.
 */
package com.dratarex.app.belvavia.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.config.HospitalUrlBuilder;
import app.ui.base.BaseActivity;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.utils.FileUtils;
import com.dratarex.app.belvavia.utils.SpUtils;
import com.dratarex.app.belvavia.utils.WebViewUtils;
import com.dratarex.app.belvavia.view.web.WebViewActivity;

public class SettingActivity extends BaseActivity {

    TextView tvCaption;
    SwitchCompat switchNewMessage;
    SwitchCompat switchEarphoneMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initView(R.layout.activity_setting);
        super.onCreate(savedInstanceState);
        // Missing values default to earphone mode off and new-message reminders on.
        boolean earphoneMode = SpUtils.getBoolean(this, "earphoneMode", false);
        boolean newMessageRemind = SpUtils.getBoolean(this, "newMessageRemind", true);
        switchEarphoneMode.setChecked(earphoneMode);
        switchNewMessage.setChecked(newMessageRemind);
        // Listeners are attached after the initial setChecked calls, so applying the stored values
        // does not trigger them.
        switchEarphoneMode.setOnCheckedChangeListener(new SettingEarphoneCheckListener(this));
        switchNewMessage.setOnCheckedChangeListener(new SettingNewMessageCheckListener(this));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.clear_chat_history: {
                // 清空聊天记录
                showLoading();
                // A Handler built with no arguments posts to the current thread's looper, here the
                // UI thread.
                Handler handler = new Handler();
                handler.postDelayed(new SettingClearCacheTask(this), 500);
            }
                break;

            case R.id.clear_data_cache: {
                // 清空app缓存
                showLoading();
                // The three directories are deleted synchronously before the delayed runnable
                // runs. A fresh WebView is created only so that WebViewUtils can clear web state
                // through it.
                FileUtils.deleteDirectory(FileUtils.getApkDir(this));
                FileUtils.deleteDirectory(FileUtils.getVoiceDir(this));
                FileUtils.deleteDirectory(FileUtils.getQrcodeDir(this));
                WebView webView = new WebView(this);
                WebViewUtils.clearWebView(webView);
                WebViewUtils.notifyLogout();
                Handler handler = new Handler();
                handler.postDelayed(new SettingClearCacheRunnable(this), 500);
            }
                break;

            case R.id.ll_feed_back: {
                // 打开意见反馈页面
                WebViewActivity.start(this, HospitalUrlBuilder.FEEDBACK_URL, 3);
            }
                break;

            case R.id.ll_about: {
                // 打开关于页面
                Intent intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
            }
                break;

        }
    }
}
