/*
 * Scans an ID card with the camera and returns the result to the caller. handleDecode saves each
 * frame's bitmap to the cache and waits until four seconds after the first one. It then pauses
 * decoding and posts a QrCodeRetryTask, which uploads the saved image after a growing delay. The
 * presenter answers through onUploadResult or onVerifyResult: success returns RESULT_OK and
 * finishes, and failure restarts decoding. Back, the back icon or too many tries finish with
 * RESULT_CANCELED, and onDestroy clears the cached images.
 */
package com.dratarex.app.belvavia.view.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.zxing.Result;

import com.common.mvp.core.contract.view.IdCardVerifyView;
import app.presenter.PresenterContract;
import app.attachment.presenter.QrCodeIdCardPresenter;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.UploadIdCardResult;
import com.dratarex.app.belvavia.qrcode.QrCodeActivity;
import com.dratarex.app.belvavia.qrcode.camera.CameraManager;
import com.dratarex.app.belvavia.qrcode.decode.InactivityTimer;
import com.dratarex.app.belvavia.qrcode.view.ViewfinderView;
import com.dratarex.app.belvavia.service.CommonWorkerService;
import com.dratarex.app.belvavia.utils.FileUtils;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;

public class QrCodeIdCardActivity extends QrCodeActivity implements SurfaceHolder.Callback, IdCardVerifyView {

    View captionView;
    TextView txtCaption;

    protected QrCodeIdCardPresenter presenter;

    private Handler delayHandler;
    /**
     * Set when an upload is scheduled and cleared by a reply. Frames are rejected meanwhile, so
     * idCardImagePath stays unchanged until the task reads it.
     */
    private boolean decodePaused;
    /**
     * 0 means no frame has been seen. The first frame with a bitmap starts the four-second wait
     * instead of being sent.
     */
    private long lastDecodeTime = 0;

    private boolean resultFlag = false;

    int requestFunction;
    String idCardImagePath;
    int memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_qrcode_idcard);
        // Binding fills txtCaption and captionView, so it must come before the setText call below.
        ButterKnife.bind(this);

        initPresenter();

        txtCaption.setText("扫描身份证");
        // 初始化 CameraManager
        CameraManager.init(getApplication());

        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        CameraManager.get().setScanMode(CameraManager.ScanMode.SINGLE);
        delayHandler = new Handler(getMainLooper());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

        // 判断请求界面
        requestFunction = getIntent().getIntExtra("request_function", 1);
        // 获取成员ID
        memberId = getIntent().getIntExtra("memberId", -1);
        LogUtils.logError("MemberId:" + memberId);
        // Request function 1009 needs a positive member id, which QrCodeRetryTask sends with the
        // upload. Without one the screen cancels.
        if (requestFunction == 1009 && memberId <= 0) {
            showShortToast("成员信息获取失败！");
            finishWithCancel();
        }
    }

    @Override
    public void onDestroy() {
        // 清除IDCard图片缓存文件
        CommonWorkerService.startClearDir(getApplicationContext(), FileUtils.getIdCardDir(getApplicationContext()));
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听返回Button
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Only the first back event acts: pending uploads and queued decode messages are
            // dropped before cancelling. Every key returns false here.
            LogUtils.logError("onBackPressed");
            if (delayHandler != null) {
                delayHandler.removeCallbacksAndMessages(null);
            }
            if (captureHandler != null) {
                captureHandler.removeCallbacksAndMessages(null);
            }
            finishWithCancel();
        }
        return false;
    }

    private void finishWithCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    public Context getCompressorContext() {
        return getBaseContext();
    }

    public void onViewClicked(View view) {
        // The back icon drops pending uploads but leaves captureHandler's queue as it is.
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        finishWithCancel();
    }

    /**
     * 初始化Presenter
     */
    private void initPresenter() {
        // Attach初始化Presenter
        presenter = createPresenter();
        presenter.attachView(this);
    }

    @Override
    public void handleDecode(final Result result, Bitmap barcode) {
        // While an upload is pending or in flight, frames are rejected and decoding restarts. The
        // upload and verify replies clear decodePaused.
        if (decodePaused) {
            if (captureHandler != null) {
                captureHandler.sendEmptyMessage(R.id.decode_failed);
                LogUtils.logError("handleDecode: pauseDecode");
            }
            return;
        }
        // A frame without a bitmap just restarts decoding. With one, the bitmap is cached and its
        // path kept even when the frame is then held back.
        if (barcode != null) {
            idCardImagePath = ImageUtils.saveBitmapToCache(this, barcode);
            if (lastDecodeTime == 0) {
                lastDecodeTime = System.currentTimeMillis();
            }
            // Frames within four seconds of lastDecodeTime are held back. The first frame sets it
            // to now, so at least four seconds pass before the first upload.
            if (System.currentTimeMillis() - lastDecodeTime < 4000) {
                // 距上次提交不足4秒, 继续检测
                if (captureHandler != null) {
                    captureHandler.sendEmptyMessage(R.id.decode_failed);
                }
                return;
            }
            Log.e("QrCodeIdCardActivity", "handleIdCard, path:" + idCardImagePath);
            lastDecodeTime = System.currentTimeMillis();
            decodePaused = true;
            // 延迟提交验证
            delayHandler.postDelayed(new QrCodeRetryTask(QrCodeIdCardActivity.this), retryDelaySeconds *
                    1000);
            LogUtils.logError((retryDelaySeconds * 1000) + "---" + retryCount);
            // This check runs after posting, so on the fourth accepted frame the task just posted
            // is removed along with everything else and the screen cancels.
            if (retryCount >= 4) {
                if (delayHandler != null) {
                    delayHandler.removeCallbacksAndMessages(null);
                }
                if (captureHandler != null) {
                    captureHandler.removeCallbacksAndMessages(null);
                }
                finishWithCancel();
            }
            // Starting from count 1 and delay 4, accepted frames are scheduled at 4 s, then 4 +
            // 1×4 = 8 s, then 8 + 2×4 = 16 s. The fourth, at count 4, cancels.
            this.retryDelaySeconds += retryCount * 4;
            retryCount++;
        } else {
            if (captureHandler != null) {
                captureHandler.sendEmptyMessage(R.id.decode_failed);
            }
            // 检测二维码失败, 则重新检测
        }
    }

    /**
     * 结果处理
     */
    public void onVerifyResult(boolean result, String message) {
        // Success returns RESULT_OK with the certificateIdCardResult flag. decodePaused stays set,
        // so no later frame is processed before finish.
        if (result) {
            playBeepAndVibrate();
            Intent intent = new Intent();
            intent.putExtra("certificateIdCardResult", true);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // A failed verify restarts decoding and lets the next accepted frame try again.
            if (captureHandler != null) {
                captureHandler.sendEmptyMessage(R.id.decode_failed);
            }
            LogUtils.logError("验证身份证错误:" + message);
            decodePaused = false;
        }
    }

    // 重试次数与下次提交延迟(秒)
    private int retryCount = 1;
    /**
     * Only handleDecode reads and grows these two fields.
     */
    private int retryDelaySeconds = 4;

    @Override
    public QrCodeIdCardPresenter createPresenter() {
        return new QrCodeIdCardPresenter();
    }

    /**
     * 验证结果
     */
    public void onUploadResult(boolean result, UploadIdCardResult data, String message) {
        // A successful reply without data counts as a miss and restarts decoding. With data, the
        // card info goes back as a Serializable extra under idCardInfo.
        if (result) {
            if (data == null) {
                captureHandler.sendEmptyMessage(R.id.decode_failed);
            } else {
                playBeepAndVibrate();
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("idCardInfo", data);
                resultIntent.putExtras(bundle);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        } else {
            if (captureHandler != null) {
                captureHandler.sendEmptyMessage(R.id.decode_failed);
            }
            LogUtils.logError("验证身份证错误:" + message);
        }
        // Cleared on every reply so decoding can accept the next frame.
        decodePaused = false;
    }
}
