/*
 * Update screen driven by the shared MyApplication.versionInfo. setupViews stores this screen in a
 * static field, binds the views and shows the download area only when the version code differs.
 * The update button leads to onViewClicked, which checks the network and, on API 26+, the install
 * permission before starting UpdateDownloadService. UpdateProgressInfo events come back through
 * onMessageEvent to update the bar and the button. exit keeps the user on the screen during a
 * forced update unless a download is already running.
 */
package com.dratarex.app.belvavia.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.base.BaseActivity;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.UpdateProgressInfo;
import com.dratarex.app.belvavia.service.UpdateDownloadService;
import com.dratarex.app.belvavia.utils.ApplicationUtils;
import com.dratarex.app.belvavia.utils.NetworkUtil;
import com.dratarex.app.belvavia.view.user.ConfirmDialog;

import org.greenrobot.eventbus.Subscribe;

public class AppUpdateActivity extends BaseActivity {
    TextView txtCaption;
    LinearLayout llContinerUpdate;
    LinearLayout llContinerDownload;
    Button btnUpdate;
    TextView tvCurVersonName;
    ProgressBar progressBar;

    TextView tvNewVersonName;

    TextView tvUpdateTime;
    TextView tvUpdateContent;
    TextView tvNewSize;

    /**
     * Set in setupViews and read by onMessageEvent; no code in this class clears it.
     */
    public static AppUpdateActivity instance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_personal_appupdate);
        setupViews();
    }

    @Override
    protected void exit() {
        // A forced update with no download running opens a non-cancelable dialog handled by
        // SkipUpdateCallback. In every other case, including missing version info, the screen
        // simply finishes.
        if (MyApplication.versionInfo != null && MyApplication.versionInfo.isForce()) {
            // The service is matched by its full class name as a string, so renaming
            // UpdateDownloadService means changing this string and the one in updateViews as well.
            if (!ApplicationUtils.isServiceRunning(getApplicationContext(), "com.dratarex.app.belvavia.service.UpdateDownloadService")) {
                ConfirmDialog dialog = new ConfirmDialog(this, new SkipUpdateCallback(this));
                dialog.setTitleText("更新提示");
                dialog.setFirstButtonText("继续退出");
                dialog.setContent("版本必须更新，否则将无法正常使用");
                dialog.setCancelableFlag(false);
                dialog.show();
            } else {
                finish();
            }

        } else {
            finish();
        }
    }

    /**
     * 开始下载
     * @param url 下载uRL
     */
    void startDownload(String url) {
        // The download URL reaches UpdateDownloadService as the "url" extra.
        Intent intent = new Intent(this, UpdateDownloadService.class);
        intent.putExtra("url", url);
        startService(intent);
    }
    /**
     * 移动网络 提示弹窗
     */
    private void showMobileDataDialog(String url){
        ConfirmDialog dialog = new ConfirmDialog(this, "温馨提示", "你使用移动网络,是否继续下载", new InstallUpdateCallback(this, url));
        dialog.setCancelableFlag(false);
        dialog.show();
    }

    private  void downloadIfPermitted(String url){
        // From API 26 the app needs the install-packages permission. Without it, the system's
        // setting for it opens with code 102 and no download starts here.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                // 此方法会弹出一个提示框提示用户进行授权.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), 102);
            } else {
                // 已经打开了APK安装授权, 则继续下载
                startDownload(url);
            }
        } else {
            startDownload(url);
        }
    }

    /**
     * 点击下载按钮
     */
    public void onViewClicked() {
        if (MyApplication.versionInfo == null) {
            return;
        }

        // The order matters: with no network the click only shows a toast, a connection that is
        // not Wi-Fi asks first, and only Wi-Fi goes straight to the permission check.
        if (!NetworkUtil.isNetworkAvailable(AppUpdateActivity.this)) {
            // 没有网络
            showShortToast("当前网络环境不可用，请检查您的网络设置。");

        } else if (!NetworkUtil.isWifiConnected(AppUpdateActivity.this)) {
            //移动网络 提示弹窗
            showMobileDataDialog(MyApplication.versionInfo.getDownUrl());

        } else {
            // WIFI
            downloadIfPermitted(MyApplication.versionInfo.getDownUrl());//判断权限
        }
    }

    /**
     * 下载完成后设置按钮状态
     */
    public void onDownloadComplete() {
        btnUpdate.setEnabled(false);
        btnUpdate.setText("下载完成,请同意安装");
    }

    /**
     * 初始化界面
     */
    public void setupViews() {
        // instance is set first so that progress events reach this screen; ButterKnife.bind must
        // run before any view field is touched.
        instance = this;
        ButterKnife.bind(this);
        txtCaption.setText("软件更新");
        // With no version info the screen shows a toast and finishes, but updateViews still runs
        // below, so the bound views are needed in both branches.
        if (MyApplication.versionInfo == null) {
            showShortToast("没有任何更新信息");

            llContinerDownload.setVisibility(View.GONE);
            llContinerUpdate.setVisibility(View.GONE);
            finish();
        } else {
            llContinerUpdate.setVisibility(View.VISIBLE);
            // Only an exactly equal version code hides the download area; any other value, higher
            // or lower, shows it.
            if (MyApplication.versionInfo.getVersionInc() == ApplicationUtils.getVersionCode(this)) {
                llContinerDownload.setVisibility(View.GONE);
            } else {
                llContinerDownload.setVisibility(View.VISIBLE);
            }
        }
        updateViews();

    }

    /**
     * 更新下载进度
     */
    public void updateProgress(int p) {
        btnUpdate.setEnabled(false);
        // Values above 100 are capped, so 130 shows as 100%; negative values pass through
        // unchanged.
        if (p > 100) {
            p = 100;
        }
        progressBar.setProgress(p);
        btnUpdate.setText("下载进度(" + String.valueOf(p) + "%)");
    }

    /**
     * 更新UI 界面数据信息
     */
    private void updateViews() {
        // A running download keeps the button disabled when the screen is reopened; otherwise the
        // bar resets to 0 and the button is enabled again.
        if (ApplicationUtils.isServiceRunning(getApplicationContext(), "com.dratarex.app.belvavia.service.UpdateDownloadService")) {
            btnUpdate.setEnabled(false);
            btnUpdate.setText("正在下载...");
        } else {
            progressBar.setProgress(0);
            btnUpdate.setEnabled(true);
            btnUpdate.setText("立即更新");
        }
        tvCurVersonName.setText("版本名称:" + ApplicationUtils.getVersionName(this));
        if (MyApplication.versionInfo != null) {
            tvNewVersonName.setText("版本名称:" + MyApplication.versionInfo.getVersionNo());
            tvUpdateTime.setText("更新日期:" + MyApplication.versionInfo.getUpdateTime());
            tvNewSize.setText("版本大小:" + MyApplication.versionInfo.getFileSize() + "M");
            tvUpdateContent.setText(MyApplication.versionInfo.getUpdateDesc());
        }


    }

    @Subscribe
    public void onMessageEvent(UpdateProgressInfo progressInfo) {
        // Works on the static instance rather than on this, so events reach whichever screen
        // setupViews registered last; a finished event ignores its progress value.
        if (progressInfo.isFinish()) {
            if (AppUpdateActivity.instance != null) {
                AppUpdateActivity.instance.onDownloadComplete();
            }
        } else if (AppUpdateActivity.instance != null) {
            int p = progressInfo.getProgress();
            AppUpdateActivity.instance.updateProgress(p);
        }
    }

}
