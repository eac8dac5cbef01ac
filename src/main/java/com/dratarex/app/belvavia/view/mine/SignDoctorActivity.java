/*
 * Collects the details for signing with a doctor (signer, chronic disease type, diagnosis date and
 * medicine record) and then shows a signing QR code. onCreate starts two loads, members and
 * diseases, and loading is hidden only once both lists hold data; an empty or failed disease load
 * is retried through a delayed runnable. The generate button saves the details through the
 * presenter, and the save callback opens the QR dialog and draws the code into it. Socket messages
 * report a successful signing or the signed doctor's id, which triggers a lookup that fills the
 * doctor rows.
 */
package com.dratarex.app.belvavia.view.mine;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.mvp.base.app.contract.mine.SignDoctorView;
import app.presenter.PresenterContract;
import app.mine.presenter.SignDoctorPresenter;
import app.ui.base.BaseMvpActivity;
import app.ui.dialog.PatientQrCodeDialog;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.bean.Disease;
import com.dratarex.app.belvavia.bean.Doctor;
import com.dratarex.app.belvavia.bean.Member;
import com.dratarex.app.belvavia.bean.QrCode;
import com.dratarex.app.belvavia.dao.entity.UserInfo;
import com.dratarex.app.belvavia.qrcode.QrCodeUtils;
import com.dratarex.app.belvavia.utils.DateUtils;
import com.dratarex.app.belvavia.utils.DesUtils;
import com.dratarex.app.belvavia.utils.FileUtils;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.view.adapter.DiseaseAdapter;
import com.dratarex.app.belvavia.view.customeview.CustomLinearLayout;
import com.dratarex.app.belvavia.websocketUtils.bean.ReceiverSocketMsg;
import com.dratarex.app.belvavia.websocketUtils.bean.SignDoctInfoSocketMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignDoctorActivity extends BaseMvpActivity<SignDoctorPresenter>
        implements SignDoctorView {

    private static final String TAG = "SignDoctorActivity";

    TextView tvCaption;
    TextView tvMemberName;
    CustomLinearLayout llChronic;
    CustomLinearLayout llConfirmTime;
    EditText etMedicineRecord;
    Button btnGenerateQr;
    CustomLinearLayout llDoctorName;
    CustomLinearLayout llHospitalName;
    CustomLinearLayout llTelPhone;
    LinearLayout llDoctorInfo;

    /**
     * Member id of the chosen signer; zero or less blocks QR generation.
     */
    int signerId;
    /**
     * Chosen disease type id; zero or less blocks generation.
     */
    int diseaseTypeId;
    /**
     * Created in showQrCodeDialog; generateQrCode needs it non-null to get the image view.
     */
    private PatientQrCodeDialog signDialog;
    /**
     * Signers offered in the member dialog, replaced by a successful non-empty load or given the
     * current member after a failed load.
     */
    private List<Member> members = new ArrayList<>();
    List<Disease> diseases = new ArrayList<>();
    int userId;
    /**
     * Set when the disease row is tapped with no diseases loaded, so the next disease result opens
     * the dialog.
     */
    private boolean chronicDialogPending;

    /**
     * Fallback signer built from the logged-in member's id and name.
     */
    private void addCurrentMember() {
        Member currentMem = new Member();
        currentMem.setMemId(UserManager.getInstance().getMemberId(this, this));
        currentMem.setMemName(UserManager.getInstance().getMemberName());
        members.add(currentMem);
    }

    /**
     * Runs after each load result; the loading indicator stays while either list is empty.
     */
    private void dismissIfLoaded() {
        LogUtils.logError(TAG, "dismiss, members.size:" + members.size() +
                ", diseases.size:" + diseases.size());
        if (!members.isEmpty() && !diseases.isEmpty()) {
            dismissLoading();
        }
    }

    private void generateQrCode() {
        try {
            // Requires positive patient, system-user and signer ids and an existing dialog;
            // otherwise a failure toast is shown. The QrCode text goes through DesUtils.encrypt
            // and is drawn as a 400 by 400 image saved at a path built from the member name and
            // signer id (name X and signer 7 give X_mem and 7). Any exception is only printed.
            int patientId = UserManager.getInstance().getUserIdWithCallback(this, this);
            int userId = UserManager.getInstance().getSysUserIdWithCallback(this, this);
            if (patientId > 0 && userId > 0 && signerId > 0 && signDialog != null) {
                QrCode qrCode = new QrCode();
                qrCode.setUserId(patientId);
                qrCode.setSysUserId(userId);
                qrCode.setUserType(4);
                qrCode.setMemId(signerId);
                String qrStr = DesUtils.encrypt(qrCode.toString());
                String name = UserManager.getInstance().getMemberName();
                String filePath = FileUtils.getQrcodeFilePath(this, name + "_mem", signerId);
                ImageView barcodeView = signDialog.getBarcodeView();
                QrCodeUtils.createQrCodeImage(qrStr, 400, 400, null, filePath,
                        new QrCodeLoadCallback(this, barcodeView, filePath));
            } else {
                showShortToast("生成二维码失败，缺少必要信息");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        initView(R.layout.activity_sign_doctor);
        showLoading();
        tvMemberName.requestFocus();
        tvCaption.setText(getString(R.string.complete_sign_info));
        // Each load's callback calls dismissIfLoaded, so loading ends once both lists are
        // non-empty.
        userId = UserManager.getInstance().getUserIdWithCallback(this, this);
        presenter.loadSignMembers(userId);
        presenter.loadDiseases();

        String name = UserManager.getInstance().getMemberName();
        // With a stored member name, that member becomes the default signer, and onMembersResult
        // will not replace the shown name.
        if (!TextUtils.isEmpty(name)) {
            tvMemberName.setText(name);
            signerId = UserManager.getInstance().getMemberId(this, null);
        }
    }

    private void showDiseaseDialog() {
        showAdapterDialog(new DiseaseAdapter(this, diseases),
                new SignDoctorChronicItemListener(this),
                new SignDoctorCloseListener(this),
                R.layout.header_choose_chronic_disease_dialog,
                -1, Gravity.CENTER);
    }

    private void showMemberDialog() {
        showMemberSelectDialog(members, new SignDoctorMemberCallback(this));
    }

    private void showQrCodeDialog() {
        // Created before generateQrCode runs; the title uses the signer name as currently
        // displayed.
        signDialog = new PatientQrCodeDialog();
        String tips = "签约人:" + tvMemberName.getText().toString().trim();
        signDialog.setTitle(tips);
        showBuilderDialog(signDialog, -1, -2, Gravity.CENTER, null);
    }

    /**
     * Retries after a failed or empty disease load with a 200 ms delay on the current thread's
     * looper.
     */
    private void retryLoadDiseases() {
        Handler handler = new Handler();
        handler.postDelayed(new SignDoctorUnbindRunnable(this), 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a reload event addressed to CommonEvent.RECEIVER_ACTIVITY on the default EventBus
        // whenever this screen is destroyed.
        CommonEvent event = CommonEvent.newReloadImmediatelyEvent(false, CommonEvent.RECEIVER_ACTIVITY);
        EventBus.getDefault().post(event);
    }

    @Override
    @Subscribe
    public void onMessageEvent(ReceiverSocketMsg event) {
        // Switches on the message's m field; any other value goes to the base class handler.
        String opType = event.getM();
        switch (opType) {

            case "onSignOk": {
                // 签约成功
                showSingleButtonDialog(getString(R.string.sign_doctor),
                        getString(R.string.sign_success), getString(R.string.confirm), false,
                        new SignDoctorDialogListener(this));
            }
                break;

            case "onSignDoctInfo": {
                // 医生的完整信息
                try {
                    // The cast assumes an onSignDoctInfo message is a SignDoctInfoSocketMsg; a
                    // failed cast or lookup error is only printed.
                    int doctId = ((SignDoctInfoSocketMsg) event).doctId;
                    presenter.loadDoctor(doctId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
                break;

            default:
                super.onMessageEvent(event);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_chronic: {
                // 选择慢性病类型
                if (diseases.isEmpty()) {
                    // 如果没有可选的慢性病类型，则重新加载一次慢性病列表，并显示选择慢性病类型对话框
                    chronicDialogPending = true;
                    presenter.loadDiseases();
                    return;
                }
                showDiseaseDialog();
            }
                break;

            case R.id.ll_confirm_time: {
                // 选择确诊时间
                Calendar defaultDate = Calendar.getInstance();
                try {
                    // The picker starts at the date shown in the row's tips; text that fails to
                    // parse falls back to now.
                    String confirmTime = llConfirmTime.getTips();
                    defaultDate.setTime(DateUtils.getDateFormat().parse(confirmTime));
                } catch (ParseException e) {
                    defaultDate = Calendar.getInstance();
                    e.printStackTrace();
                }
                Calendar startDate = Calendar.getInstance();
                // 允许填写的最早日期是50年前
                startDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) - 50);
                // The latest selectable date is today, so a future diagnosis date cannot be
                // picked.
                Calendar endDate = Calendar.getInstance();
                showDatePicker(defaultDate, startDate, endDate, new SignDoctorTimeSelectListener(this));
            }
                break;

            case R.id.ll_switch_member: {
                showMemberDialog();
            }
                break;

            // Signer and disease type are checked first, each stopping with its own toast; the
            // save then depends on the diagnosis-time check, and the QR code is made only in
            // onSaveDiseaseResult.
            case R.id.btn_generate_qr: {
                // 生成二维码
                if (signerId <= 0) {
                    showShortToast(getString(R.string.please_choose_signer));
                    return;
                }

                if (diseaseTypeId <= 0) {
                    showShortToast(getString(R.string.please_choose_chronic_disease_type));
                    return;
                }

                String medicineRecord = etMedicineRecord.getText().toString().trim();
                String confirmTime = llConfirmTime.getTips();
                // signDoctor runs only when validateNotEmpty returns false for the diagnosis time;
                // the fourth argument is always an empty string.
                if (!validateNotEmpty(confirmTime, getString(R.string.please_choose_confirm_diagnose_time))) {
                    // 保存签约人和慢性病信息
                    presenter.signDoctor(diseaseTypeId, signerId, confirmTime, "", medicineRecord);
                }
            }
                break;

        }
    }

    @Override
    public void onDoctorResult(boolean succeed, Doctor doctor, String message) {
        // Closes the custom dialog and relabels the button to regenerate whatever the outcome; the
        // doctor rows show only for a successful, non-null doctor.
        dismissCustomDialog();
        btnGenerateQr.setText(getString(R.string.regenerate_barcode));
        if (succeed && doctor != null) {
            llDoctorInfo.setVisibility(View.VISIBLE);
            llDoctorName.setTips(doctor.getDoctName());
            llHospitalName.setTips(doctor.getHospName());
            llTelPhone.setTips(doctor.getDoctTel());
        } else {
            llDoctorInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMembersResult(boolean isSucceed, List<Member> members, String message) {
        LogUtils.logError(TAG, "onGetMembersResult, success:" + isSucceed +
                ", msg:" + message + ", members:" + members);
        if (isSucceed) {
            // A successful but empty list leaves the current members untouched.
            if (members != null && !members.isEmpty()) {
                this.members.clear();
                this.members.addAll(members);
                // 根据当前用户的memberId确定默认显示的就诊人
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                String showName = tvMemberName.getText().toString().trim();
                // A default signer is picked only when no name is shown yet: the member whose id
                // equals the logged-in user's member id.
                if (TextUtils.isEmpty(showName)) {
                    for (Member i : members) {
                        LogUtils.logInfo(TAG, "member:" + i);
                        if (i.getMemId() == userInfo.getMemberId()) {
                            tvMemberName.setText(i.getMemName());
                            signerId = i.getMemId();
                            break;
                        }
                    }
                }
            }
        } else {
            LogUtils.logError(TAG, "getMember fail, msg:" + message);
            showShortToast(message);
            // The fallback member keeps the member dialog from being empty and lets
            // dismissIfLoaded count the members list as filled; the bind runnable runs on a later
            // pass of the looper.
            addCurrentMember();
            Handler handler = new Handler();
            handler.post(new SignDoctorBindRunnable(this));
        }
        dismissIfLoaded();
    }

    @Override
    public void onSaveDiseaseResult(boolean success, String errMsg, int diseaseId) {
        LogUtils.logError(TAG, "onSaveDisease, success:" + success +
                ", msg:" + errMsg);
        // Order matters on success: showQrCodeDialog creates signDialog, which generateQrCode
        // needs for its image view.
        if (success) {
            showShortToast(getString(R.string.save_disease_success));
            // 显示签约二维码对话框
            showQrCodeDialog();
            generateQrCode();
        } else {
            showShortToast(getString(R.string.save_disease_fail));
        }
    }

    @Override
    public void onDiseasesResult(boolean isSucceed, List<Disease> diseases, String message) {
        LogUtils.logError(TAG, "onGetDiseaseResult, success:" + isSucceed +
                ", msg:" + message + ", diseases:" + diseases);
        if (isSucceed) {
            // A successful empty list is treated like a failure and retried; a failure keeps any
            // diseases already loaded.
            if (!diseases.isEmpty()) {
                this.diseases.clear();
                this.diseases.addAll(diseases);
            } else {
                retryLoadDiseases();
            }
        } else {
            retryLoadDiseases();
        }
        dismissIfLoaded();

        // A pending dialog request is served on the first disease result, whether it succeeded or
        // not.
        if (chronicDialogPending) {
            chronicDialogPending = false;
            showDiseaseDialog();
        }
    }

    @Override
    public SignDoctorPresenter createPresenter() {
        return new SignDoctorPresenter();
    }
}
