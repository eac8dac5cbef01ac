/*
 * Shows the member name, device name and device number from the "boundDeviceInfo" intent extra.
 * Clicking asks the presenter about that binding by its bind id, and onUnbindResult reports the
 * outcome.
 */
package com.dratarex.app.belvavia.view.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.bean.H5ArgBoundDeviceInfo;

import org.greenrobot.eventbus.EventBus;

import app.core.mvp.base.contract.mine.BoundDeviceDetailView;
import app.presenter.PresenterContract;
import app.mine.presenter.BoundDeviceDetailPresenter;
import app.ui.base.BaseMvpActivity;

public class BoundDeviceDetailActivity extends BaseMvpActivity<BoundDeviceDetailPresenter> implements BoundDeviceDetailView {
    TextView tvCaption;

    TextView tvBinder;
    TextView tvDeviceName;
    TextView tvDeviceNum;

    /**
     * Set in onCreate. onViewClicked reads getBindId from it, so it must be non-null once the page
     * is showing.
     */
    private H5ArgBoundDeviceInfo boundDeviceInfo;

    /**
     * On success, posts the reload event from newReloadImmediatelyEvent(true, RECEIVER_ACTIVITY) and closes the
     * page.
     */
    public void onUnbindResult(boolean unbindSucceed, String msg) {
        if (unbindSucceed) {
            showShortToast(getString(R.string.unbind_success));
            // 解绑成功后发送刷新通知，并结束当前页面
            CommonEvent event = CommonEvent.newReloadImmediatelyEvent(true, CommonEvent.RECEIVER_ACTIVITY);
            EventBus.getDefault().post(event);
            finish();
        } else {
            // A null or empty msg, or one containing "rxError", gives the generic unbind_fail
            // text. Any other message is shown as it is.
            if (TextUtils.isEmpty(msg) || msg.contains("rxError")) {
                showShortToast(getString(R.string.unbind_fail));
            } else {
                showShortToast(msg);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_bound_device_detail);

        tvCaption.setText(getString(R.string.device_detail));
        boundDeviceInfo = (H5ArgBoundDeviceInfo) readSerializableExtra(getIntent(), "boundDeviceInfo");
        // Without device info a toast is shown and the page is closed.
        if (null == boundDeviceInfo) {
            showShortToast(getString(R.string.device_info_lost));
            finish();
            return;
        }

        tvBinder.setText(boundDeviceInfo.getMemberName());
        tvDeviceName.setText(boundDeviceInfo.getDeviceName());
        tvDeviceNum.setText(boundDeviceInfo.getBindNo());
    }

    public void onViewClicked() {
        // Sends the bind id from the intent's device info to the presenter.
        presenter.loadDeviceDetail(boundDeviceInfo.getBindId());
    }

    @Override
    public BoundDeviceDetailPresenter createPresenter() {
        return new BoundDeviceDetailPresenter();
    }
}
