/*
 * Shows the app's version and checks for a newer one as soon as the screen is created. When
 * `onCheckUpdate` reports success, it keeps the `VersionInfo` here and in `MyApplication` and
 * shows the "new" icon. Tapping the version row then, on Android O and later, checks whether the
 * app may install packages. Without that permission, it shows a two-button dialog through
 * `AboutUnknownSourceListener`; with it, it shows `UpdateDialog`. A result for request code 1004
 * checks the permission again: if it is granted, the update dialog opens, and if a forced update
 * is still denied, every activity is closed.
 */
package com.dratarex.app.belvavia.view.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.BaseMvpActivity;
import app.mine.presenter.AboutPresenter;
import core.mvp.app.module.contract.mine.AboutContract;
import app.presenter.PresenterContract;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.VersionInfo;
import com.dratarex.app.belvavia.utils.ActivityStack;
import com.dratarex.app.belvavia.utils.ApplicationUtils;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.home.UpdateDialog;

/**
 * 关于界面
 * <p>
 */

public class AboutActivity extends BaseMvpActivity<AboutPresenter> implements AboutContract {

    TextView tvCaption;
    TextView tvVersionName;
    /**
     * Hidden until a successful update check makes it visible.
     */
    ImageView ivNew;
    /**
     * Set only by a successful update check; null until then, and no update dialog is offered.
     */
    VersionInfo versionInfo;

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_about);
        tvCaption.setText(R.string.about);
        // The label is the localized prefix followed directly by the installed version name.
        tvVersionName.setText(getString(R.string.version_name) + ApplicationUtils.getVersionName(this));

        //查询更新信息
        presenter.checkVersion(0, ApplicationUtils.getVersionCode(this));
    }

    /**
     * Once an update was found, tapping the version row goes through the install-permission check
     * before the update dialog.
     */
    public void onViewClicked() {
        if (versionInfo != null) {
            checkInstallPermission();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1004) {
            // Below Android O, a 1004 result triggers nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                if (haveInstallPermission) {
                    showUpdateDialog();
                } else if (versionInfo.isForce()) {
                    showShortToast(getString(R.string.install_permission_denied_close));
                    // For a forced update the user cannot go on without the permission, so after
                    // the toast every activity in `ActivityStack` is finished.
                    ActivityStack.finishAll();
                }
            }
        }
    }

    private void checkInstallPermission() {
        // Below Android O, no runtime install check is made and the dialog opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                showTwoButtonDialog(getString(R.string.t_update_un_caption),
                        getString(R.string.t_update_un_content),
                        getString(R.string.t_update_positive),
                        getString(R.string.t_update_negative),
                        false, new AboutUnknownSourceListener(this));
                // Return so that the update dialog waits until the permission has been dealt with.
                return;
            }
        }
        showUpdateDialog();
    }

    private void showUpdateDialog() {
        // The dialog gets the stored `versionInfo` and reports back through `AboutUpdateListener`.
        UpdateDialog updateDialog = new UpdateDialog(this, versionInfo, new AboutUpdateListener(this));
        updateDialog.show();
    }


    public void onCheckUpdate(boolean succeed, String msg, VersionInfo versionInfo) {
        LogUtils.logError("AboutActivity", "onCheckUpdate, success:" + succeed + ", msg:" + msg + ", versionInfo:" + versionInfo);
        // A failed check or a null result leaves the stored fields unchanged, so the version row
        // stays inactive.
        if (succeed && (versionInfo != null)) {
            this.versionInfo = versionInfo;
            // Also stored globally so that other screens can read the same update info.
            MyApplication.versionInfo = versionInfo;
            ivNew.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public AboutPresenter createPresenter() {
        return new AboutPresenter();
    }
}
