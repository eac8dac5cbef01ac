/*
 * Lets the user bind a device to a family member. onCreate reads the device info from the intent,
 * fills in the labels and asks the presenter for the member list. onMembersLoaded keeps that list
 * for the member switcher. The confirm button checks the member, the brand and the typed device
 * number in that order before it asks the presenter to bind. showBindResult posts a load-url event
 * and closes the page on success. The QR scanner can fill in the device number, and its result
 * comes back through onActivityResult with request code 1010.
 */
package com.dratarex.app.belvavia.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.bean.H5ArgDeviceInfo;
import com.dratarex.app.belvavia.bean.Member;
import com.dratarex.app.belvavia.qrcode.BasicQrCodeActivity;
import com.dratarex.app.belvavia.utils.UserManager;

import org.greenrobot.eventbus.EventBus;

import app.core.mvp.base.contract.mine.BindDeviceView;
import app.presenter.PresenterContract;
import app.mine.presenter.BindDevicePresenter;
import app.ui.base.BaseMvpActivity;
import app.config.HospitalUrlBuilder;

import java.util.List;

/**
 * 绑定设备
 */
public class BindDeviceActivity extends BaseMvpActivity<BindDevicePresenter> implements BindDeviceView {

    /**
     * Taken from the intent's deviceInfo in onCreate. If it stays 0 or below, confirm treats the
     * device info as lost and closes the page.
     */
    private int brandId = 0;
    /**
     * Null until a load succeeds with a non-empty list. A failed or empty load leaves the previous
     * list in place.
     */
    private List<Member> members;
    TextView tvCaption;
    TextView tvDevicebrand;
    RelativeLayout llDevicebrand;
    TextView tvDevtype;
    EditText etDevicetypenum;
    TextView bindMathchDesc;
    TextView tvSigner;

    /**
     * Read from UserManager in onCreate. Confirm refuses to bind while it is 0 or below.
     */
    int memberId;
    /**
     * Handed to BindDeviceGuideActivity as the "guideImage" extra.
     */
    private String matchImage;

    /**
     * On success this toasts, posts a TYPE_LOAD_URL event carrying the redirect URL, and closes
     * the page. On failure it only chooses which toast to show.
     */
    public void showBindResult(boolean b, String msg) {
        if (b) {
            showShortToast(getString(R.string.bind_success));
            // 绑定成功后发送事件，携带跳转地址
            CommonEvent e = new CommonEvent(CommonEvent.TYPE_LOAD_URL);
            e.addParams("redirectUrl", HospitalUrlBuilder.BIND_DEVICE_REDIRECT_URL);
            e.addParams("receiver", CommonEvent.RECEIVER_ACTIVITY);
            e.addParams("clearHistory", true);
            EventBus.getDefault().post(e);

            finish();
        } else {
            // A null or empty msg, or one containing "rxError" (for example "rxError: timeout"),
            // gives the generic bind_fail text. Any other server message, such as "already bound",
            // is shown as it is.
            if (TextUtils.isEmpty(msg) || msg.contains("rxError")) {
                showShortToast(getString(R.string.bind_fail));
            } else {
                showShortToast(msg);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 is the request code used when the scanner is started from the iv_scan click.
        if (requestCode == 1010) {
            // A cancelled scan, missing data or an empty scan string all fall through to the
            // manual-entry toast.
            if (RESULT_OK == resultCode && null != data) {
                String scanResult = data.getStringExtra("QRCODE_SCAN_RESULT_STRING");
                if (!TextUtils.isEmpty(scanResult)) {
                    // The text is trimmed, so " SN123 " becomes "SN123". The return skips the
                    // failure toast below.
                    etDevicetypenum.setText(scanResult.trim());
                    return;
                }
            }

            // 扫描失败后提示输入
            showShortToast(getString(R.string.scan_failed_please_insert_manual));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_bind_device);

        tvCaption.setText(getString(R.string.add_device));

        // The loading indicator is dismissed in onMembersLoaded once the presenter answers.
        showLoading();
        memberId = UserManager.getInstance().getMemberId(this, this);
        String signer = UserManager.getInstance().getMemberName();
        tvSigner.setText(signer);
        // With no deviceInfo the page closes before any member load, so brandId stays 0.
        H5ArgDeviceInfo deviceInfo = (H5ArgDeviceInfo) readSerializableExtra(getIntent(), "deviceInfo");
        if (null == deviceInfo) {
            showShortToast(getString(R.string.device_info_lost));
            finish();
            return;
        }

        tvDevtype.setText(deviceInfo.getName());
        bindMathchDesc.setText(deviceInfo.getMatchDesc());
        brandId = deviceInfo.getBrandId();
        matchImage = deviceInfo.getMatchImage();

        // 加载成员数据
        int userId = UserManager.getInstance().getUserIdWithCallback(this, this);
        // The answer arrives in onMembersLoaded.
        presenter.loadMembers(userId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_switch_member:
                // With no cached members, the tap starts a reload instead of opening the dialog.
                // The user must tap again after the load to choose a member.
                if (null == members || members.isEmpty()) {
                    showLoading();
                    presenter.loadMembers(UserManager.getInstance().getUserIdWithCallback(this, this));
                } else {
                    showMemberSelectDialog(members, new BindDeviceMemberCallback(this));
                }
                break;
            case R.id.tv_bind_guide:
                // 显示绑定使用帮助
                Intent intent = new Intent(this, BindDeviceGuideActivity.class);
                intent.putExtra("guideImage", matchImage);
                startActivity(intent);
                break;
            case R.id.iv_scan:
                Intent scan = new Intent(getContext(), BasicQrCodeActivity.class);
                scan.putExtra("caption", getString(R.string.scan_doctor_info));
                // The result is handled in onActivityResult under the same code 1010.
                startActivityForResult(scan, 1010);
                break;
            case R.id.btn_confirm:
                // Checks run in this order: member, then brand, then device number. The first one
                // that fails toasts and stops.
                if (memberId <= 0) {
                    showShortToast(getString(R.string.please_choose_member));
                    break;
                }

                // A missing brand is treated like lost device info: the page toasts and closes.
                if (brandId <= 0) {
                    showShortToast(getString(R.string.device_info_lost));
                    finish();
                    break;
                }

                String deviceNum = etDevicetypenum.getText().toString().trim();
                // The bind request goes out only when validateNotEmpty returns false for the
                // trimmed number with this prompt.
                if (!validateNotEmpty(deviceNum, getString(R.string.please_insert_device_no))) {
                    presenter.bindDevice(memberId, brandId, deviceNum);
                }
                break;
        }
    }

    /**
     * Loading is dismissed whatever the outcome. The message is not used, and only a successful
     * non-empty list replaces the cached one.
     */
    public void onMembersLoaded(boolean success, List<Member> members, String message) {
        dismissLoading();
        if (success && null != members && !members.isEmpty()) {
            this.members = members;
        }
    }

    @Override
    public BindDevicePresenter createPresenter() {
        return new BindDevicePresenter();
    }
}
