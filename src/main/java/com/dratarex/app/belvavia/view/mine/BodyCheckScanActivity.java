/*
 * Prepares a body check. The page takes reportId and title from the intent and asks for camera
 * permission so the user can scan the device's QR code. It sends the URL-encoded scan text to the
 * presenter. On a good onScanResult it stores the returned deviceId and shows the start row.
 * Starting calls submitBodyCheck, and a successful onStartTestResult opens BodyCheckActivity with
 * reportId, deviceId and title, then closes this page.
 */
package com.dratarex.app.belvavia.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.qrcode.BasicQrCodeActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.core.mvp.base.contract.mine.BodyCheckScanView;
import app.presenter.PresenterContract;
import app.mine.presenter.BodyCheckScanPresenter;
import app.ui.base.BaseMvpActivity;

public class BodyCheckScanActivity extends BaseMvpActivity<BodyCheckScanPresenter> implements BodyCheckScanView {
    TextView tvCaption;
    LinearLayout llStartTest;

    private int reportId;
    /**
     * Null until onScanResult succeeds.
     */
    private String deviceId;
    /**
     * Kept so it can be passed on to BodyCheckActivity.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_body_check_scan);

        Intent intent = getIntent();
        reportId = intent.getIntExtra("reportId", -1);
        title = intent.getStringExtra("title");
        tvCaption.setText(title);
        // A missing extra reads as -1, so it lands here too.
        if (reportId <= 0) {
            showShortToast(getString(R.string.report_info_lost));
            finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_scan_recognize_device:
                // 扫描设备
                requestCameraPermission();
                break;
            case R.id.ll_start_body_check:
                // 开始体检
                showLoading();
                // Loading is dismissed in onStartTestResult.
                Log.e("BodyCheckScanActivity", "startBodyCheck, report:" + reportId + ", deviceId:" + deviceId);
                presenter.submitBodyCheck(reportId, deviceId);
                break;
        }
    }

    public void onStartTestResult(boolean isSuccess, String msg) {
        dismissLoading();
        Log.e("BodyCheckScanActivity", "startTest succeed, succeed:" + isSuccess + ", msg:" + msg);
        if (!isSuccess) {
            // Only an exact "rxError" gets the refresh-QR hint. Other messages are appended after
            // the prefix.
            if ("rxError".equals(msg)) {
                showShortToast("启动失败，请刷新机器二维码");
            } else {
                showShortToast("启动失败:" + msg);
            }
            Log.e("BodyCheckScanActivity", "开始体检失败：" + msg);
        } else {
            showShortToast("可以开始体检， reportId:" + reportId + ", deviceId:" + deviceId);
            // BodyCheckActivity closes itself unless reportId is positive and deviceId is
            // non-empty, so both are passed on here.
            Intent intent = new Intent(this, BodyCheckActivity.class);
            intent.putExtra("reportId", reportId);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("title", title);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public BodyCheckScanPresenter createPresenter() {
        return new BodyCheckScanPresenter();
    }


    final void requestCameraPermission() {
        // The RxPermissions subscription is added to disposables, and its result goes to
        // BodyCheckScanCameraPermissionConsumer.
        disposables.add(new com.tbruyelle.rxpermissions2.RxPermissions(this).request("android.permission.CAMERA").subscribe(new BodyCheckScanCameraPermissionConsumer(this)));
    }

    final void openQrScanner() {
        Intent intent = new Intent(this, BasicQrCodeActivity.class);
        intent.putExtra("caption", "扫描体检设备二维码");
        // Request code 2 is matched in onActivityResult.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and non-OK results, such as a cancelled scan, are ignored without a
        // message.
        if (requestCode == 2 && RESULT_OK == resultCode) {
            try {
                String scan = data.getStringExtra("QRCODE_SCAN_RESULT_STRING");
                // URL encoding as UTF-8 turns "a b&c" into "a+b%26c" before the text reaches the
                // presenter.
                String encodeUrl = URLEncoder.encode(scan, "UTF-8");
                Log.e("BodyCheckScanActivity", "scanResult:" + scan + ", encodeUrl:" + encodeUrl);
                showLoading();
                presenter.fetchScanResult(encodeUrl);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public void onScanResult(boolean result, String msg, String deviceId) {
        dismissLoading();
        if (result) {
            Log.e("BodyCheckScanActivity", "deviceId:" + deviceId);
            this.deviceId = deviceId;
            showShortToast("扫码成功可以开始");
            // The start row is made visible here, after a successful scan.
            llStartTest.setVisibility(View.VISIBLE);
        } else {
            Log.e("BodyCheckScanActivity", "开始体检失败：" + msg);
            // The same exact-match rule as in onStartTestResult applies, with QR-specific wording.
            if ("rxError".equals(msg)) {
                showShortToast("二维码错误，请刷新机器二维码");
            } else {
                showShortToast("二维码错误:" + msg);
            }
        }
    }
}
