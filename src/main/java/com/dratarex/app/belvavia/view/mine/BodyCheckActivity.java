/*
 * Runs the body-check-in-progress screen. onCreate needs a positive reportId and a non-empty
 * deviceId from the intent, or it closes the page. Once both images report a non-zero height, a
 * scanner bar slides over the body image. The complete button sends submitBodyCheck to the
 * presenter, and onCompleteResult posts a reload event and closes the page on success. The first
 * back press only shows a warning.
 */
package com.dratarex.app.belvavia.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import app.core.mvp.base.contract.mine.BodyCheckView;
import app.presenter.PresenterContract;
import app.mine.presenter.BodyCheckPresenter;
import app.ui.base.BaseMvpActivity;

/**
 * 开始体检页面
 */
public class BodyCheckActivity extends BaseMvpActivity<BodyCheckPresenter> implements BodyCheckView {
    TextView tvCaption;
    ImageView ivBody;
    ImageView ivScanner;

    /**
     * Both heights start at 0, and startScanAnimation does nothing until both are non-zero.
     */
    int bodyHeight;
    int scannerHeight;

    /**
     * Built in startScanAnimation and cancelled in onDestroy. They stay null if the heights never
     * arrive.
     */
    TranslateAnimation upAnimation;
    TranslateAnimation downAnimation;
    LinearInterpolator interpolator = new LinearInterpolator();

    private int reportId;
    private String deviceId;
    /**
     * True until the first back press, which uses it up to show the warning.
     */
    private boolean exitWarningPending = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_body_check);

        Intent intent = getIntent();
        tvCaption.setText(intent.getStringExtra("title"));
        // A missing reportId reads as -1, which fails the check below just as a missing deviceId
        // does.
        reportId = intent.getIntExtra("reportId", -1);
        deviceId = intent.getStringExtra("deviceId");
        if (reportId <= 0 || TextUtils.isEmpty(deviceId)) {
            showShortToast(getString(R.string.body_check_info_lost));
            finish();
            return;
        }

        // 监听这两个控件高度变化,确保两个都已经摆放好后，才可以做动画
        ivBody.getViewTreeObserver().addOnGlobalLayoutListener(new BodyCheckFirstLayoutListener(this));
        ivScanner.getViewTreeObserver().addOnGlobalLayoutListener(new BodyCheckSecondLayoutListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks are needed because onCreate can finish early, or the layout may never give
        // both heights, leaving the animations unbuilt.
        if (null != upAnimation) upAnimation.cancel();
        if (null != downAnimation) downAnimation.cancel();
        if (null != ivScanner) ivScanner.clearAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press shows the warning and consumes the key. Later presses go to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && exitWarningPending) {
            showLongToast("您还没有完成体检，确定退出吗？");
            exitWarningPending = false;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 必须要两个控件都有高度才能开启动画
     */
    final synchronized void startScanAnimation() {
        // Example: bodyHeight 600 and scannerHeight 100 give a delta of 500. The up animation then
        // moves the scanner from y 0 to -500 over 1500 ms, and the down animation moves it from
        // -500 back to 0. This method starts only upAnimation.
        if (bodyHeight == 0 || scannerHeight == 0) {
            return;
        }

        int delta = bodyHeight - scannerHeight;
        upAnimation = new TranslateAnimation(0, 0, 0, -delta);
        upAnimation.setInterpolator(interpolator);
        upAnimation.setDuration(1500);
        upAnimation.setAnimationListener(new BodyCheckAnimationListener(this));

        downAnimation = new TranslateAnimation(0, 0, -delta, 0);
        downAnimation.setInterpolator(interpolator);
        downAnimation.setDuration(1500);
        downAnimation.setAnimationListener(new ScannerAnimationListener(this));

        ivScanner.startAnimation(upAnimation);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_complete_check:
                // Loading is dismissed in onCompleteResult.
                showLoading();
                presenter.submitBodyCheck(reportId, deviceId);
                break;
        }
    }

    public void onCompleteResult(boolean result, String msg) {
        dismissLoading();
        if (result) {
            showShortToast(getString(R.string.complete_test_success_tips));
            // finish() does not end this method, so the reload event is still posted after it.
            finish();

            // 结束体检后发送通知
            CommonEvent event = new CommonEvent(CommonEvent.TYPE_RELOAD_IMMEDIATELY);
            event.addParams("receiver", CommonEvent.RECEIVER_ACTIVITY);
            EventBus.getDefault().post(event);
        } else {
            LogUtils.logError("BodyCheckActivity", "completeTest error:" + msg);
            // Only an exact "rxError" gives the bare failure text. Any other msg is appended, for
            // example "...:timeout".
            if ("rxError".equals(msg)) {
                showShortToast(getString(R.string.complete_test_fail_tips));
            } else {
                showShortToast(getString(R.string.complete_test_fail_tips) + ":" + msg);
            }
        }
    }

    @Override
    public BodyCheckPresenter createPresenter() {
        return new BodyCheckPresenter();
    }

}
