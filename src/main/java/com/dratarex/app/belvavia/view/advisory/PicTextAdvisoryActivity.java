/*
 * Collects a picture-and-text consultation request for one doctor, submits it through the
 * presenter, and then routes the user to payment or straight into the chat. initPage reads
 * doctorId from the intent and asks the presenter for the members and the doctor. onMembersLoaded
 * and showDoctor then fill patientId, the labels, the answer hours and graphicCost. The photo grid
 * and selectedPhotos stay in step by index through the picker (101), preview (102) and delete
 * callbacks. The ask button validates the form. onAdviceCommitted then stores questionId and opens
 * PayActivity (103) or the chat, and the payment result ends this activity.
 */
package com.dratarex.app.belvavia.view.advisory;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.reactivex.disposables.Disposable;

import app.advisory.chat.PicTextAdvisoryPresenter;
import lib.mvp.app.framework.contract.advisory.PicTextAdvisoryView;
import app.presenter.PresenterContract;
import app.ui.base.BaseMvpActivity;

import app.config.HospitalUrlBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.CommitAdvisoryResultInfo;
import com.dratarex.app.belvavia.bean.Doctor;
import com.dratarex.app.belvavia.bean.Member;
import com.dratarex.app.belvavia.dao.entity.UserInfo;
import com.dratarex.app.belvavia.utils.ApplicationUtils;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.view.pay.PayActivity;
import com.dratarex.app.belvavia.view.web.WebViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicTextAdvisoryActivity extends BaseMvpActivity<PicTextAdvisoryPresenter> implements PicTextAdvisoryView, BGASortableNinePhotoLayout.Delegate {

    /**
     * -1 means no doctor id came with the intent, and initPage closes the page in that case.
     */
    int doctorId = -1;
    /**
     * -1 until showMember sets it, and the ask button refuses any value of 0 or below.
     */
    private int patientId = -1;
    /**
     * Price taken from the doctor record; 0 or less skips payment.
     */
    private float graphicCost;
    /**
     * Set by onAdviceCommitted and sent to the chat screen as the questionId extra.
     */
    private int questionId;
    boolean hasStoragePermission;
    boolean saveToFile;

    TextView tvCaption;
    TextView tvAnswerTimeData;
    TextView tvDoctorName;
    TextView tvPatientData;
    ImageView ivArrow;
    BGASortableNinePhotoLayout photoLayout;
    Button btnAsk;
    EditText etDescription;

    /**
     * Matches the photo grid index for index; every append, reset and delete updates both, and
     * this list is what gets submitted.
     */
    private ArrayList<SelectedPhoto> selectedPhotos = new ArrayList<>();

    /**
     * Holds one picked image path; a list of these goes to sendPicTextAdvisory.
     */
    public class SelectedPhoto{
        String path;

        SelectedPhoto(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

    }

    /**
     * Relies on questionId, so it must run only after onAdviceCommitted has stored it.
     */
    private void startAdvisoryChat() {
        Intent goAdvisoryChat = new Intent(this, AdvisoryChatActivity.class);
        goAdvisoryChat.putExtra("questionId", questionId);
        this.startActivity(goAdvisoryChat);
    }

    /**
     * 打开图片选择
     */
    final void openPhotoPicker() {

        // Returns with a toast while the storage flag is false.
        if (!hasStoragePermission) {
            showShortToast("选择图片功能需要您开启内存卡权限");
            return;
        }

        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "belvaviaPic");
        BGAPhotoPickerActivity.IntentBuilder photoPickerIntentBuilder = new BGAPhotoPickerActivity.IntentBuilder(this);

        photoPickerIntentBuilder
                .maxChooseCount(5); // 最多选择照片数量

        photoPickerIntentBuilder.selectedPhotos(null);
        photoPickerIntentBuilder.pauseOnScroll(false);
        if (saveToFile)
            photoPickerIntentBuilder.cameraFileDir(takePhotoDir); // 拍照后照片的存放目录

        startActivityForResult(photoPickerIntentBuilder.build(), 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == 101) {
            LogUtils.logInfo("PicTextAdvisoryActivity", "选择图片：" + BGAPhotoPickerActivity.getSelectedPhotos(data));
            // A pick appends to both the grid and selectedPhotos, keeping indexes aligned: two
            // existing photos plus three picked give five in each.
            photoLayout.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            for (String path : BGAPhotoPickerActivity.getSelectedPhotos(data)) {
                selectedPhotos.add(new SelectedPhoto(path));
            }
        } else if (resultCode == android.app.Activity.RESULT_OK && requestCode == 102) {
            LogUtils.logInfo("PicTextAdvisoryActivity", "预览图片：" + BGAPhotoPickerActivity.getSelectedPhotos(data));
            // The preview returns the whole kept set, so the grid is replaced and selectedPhotos
            // is cleared and rebuilt instead of appended to.
            photoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            selectedPhotos.clear();
            for (String path : BGAPhotoPickerActivity.getSelectedPhotos(data)) {
                selectedPhotos.add(new SelectedPhoto(path));
            }
        } else if (requestCode == 103) {
            if (resultCode == RESULT_OK && data != null && data.getBooleanExtra("succeed", false)) {
                showShortToast(getString(R.string.pay_succeed_go_advisory));
                startAdvisoryChat();
            } else {
                showShortToast("支付失败");
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_text_advisory);
        ButterKnife.bind(this);
        initPage();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the user's members each time the activity returns from the stopped state.
        presenter.loadMembers(UserManager.getInstance().getUserIdWithCallback(this, this));
    }

    private void initPage() {
        showLoading();
        // Member loading is requested before the doctorId check, so it starts even when the page
        // then closes.
        presenter.loadMembers(UserManager.getInstance().getUserIdWithCallback(this, this));
        setStatusBarColorPrimary();
        doctorId = getIntent().getIntExtra("doctorId", -1);
        if (doctorId == -1) {
            showShortToast(getString(R.string.lost_adviser_please_retry));
            finish();
            return;
        }
        presenter.loadDoctor(doctorId);

        tvCaption.setText(R.string.pic_text_ask);
        photoLayout.setPlusEnable(true);
        photoLayout.setSortable(false);
        photoLayout.setDelegate(this);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // requestEach reports each of the three permissions separately to the consumer.
        Disposable disposable = new RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new PicTextPermissionConsumer(this));
        disposables.add(disposable);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removing the same position from both lists keeps the grid and selectedPhotos aligned.
        photoLayout.removeItem(position);
        selectedPhotos.remove(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        BGAPhotoPickerPreviewActivity.IntentBuilder photoPickerPreviewIntentBuilder = new BGAPhotoPickerPreviewActivity.IntentBuilder(this);
        // The preview gets the grid's current paths as both the shown and the selected set, and
        // its result returns under code 102.
        photoPickerPreviewIntentBuilder.previewPhotos(models);
        photoPickerPreviewIntentBuilder.selectedPhotos(models);
        photoPickerPreviewIntentBuilder.maxChooseCount(5);
        photoPickerPreviewIntentBuilder.currentPosition(position);
        photoPickerPreviewIntentBuilder.isFromTakePhoto(false);
        startActivityForResult(photoPickerPreviewIntentBuilder.build(), 102);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public PicTextAdvisoryPresenter createPresenter() {
        return new PicTextAdvisoryPresenter();
    }

    @Override
    public void onMembersLoaded(boolean fromRemote, List<Member> memberList, String message) {
        LogUtils.logError("PicTextAdvisoryActivity", "onGetMembersResult, success:" + fromRemote + ", msg:" + message + ", members:" + memberList);
        dismissLoading();
        // Only a true flag replaces the list used by the member dialog; otherwise the message is
        // toasted and the old list kept.
        if (fromRemote) {
            members.clear();
            members.addAll(memberList);
            UserInfo userInfo = UserManager.getInstance().getUserInfo();

            if (memberList.size() > 0) {
                for (Member ui : memberList) {
                    LogUtils.logInfo("PicTextAdvisoryActivity", "member:" + ui);
                    // Shows the member already chosen, or else the first member whose id equals the
                    // user's member id. With no match, patientId stays as it was.
                    if (patientId == -1 ? ui.getMemId() == userInfo.getMemberId() : ui.getMemId() == patientId) {
                        showMember(ui);
                        break;
                    }
                }
            } else {
                LogUtils.logError("PicTextAdvisoryActivity", "getMember fail, memberList is empty");
            }
        } else {
            LogUtils.logError("PicTextAdvisoryActivity", "getMember fail, msg:" + message);
            showShortToast(message);
        }
    }

    /**
     * Backing list for the member dialog, replaced as a whole on each successful load.
     */
    private List<Member> members = new ArrayList<>();
    /**
     * 展示图文问诊成员信息
     */
    void showMember(Member member) {
        patientId = member.getMemId();
        // Sex code 0 gets the first label and any other value the second.
        String sex = member.getMemSex() == 0 ? "男" : "女";
        tvPatientData.setText(member.getMemName() + " " + sex);
        ivArrow.setVisibility(View.VISIBLE);
    }

    public void showDoctor(boolean fromLocal, Doctor doctorParam) {
        // With the flag false the display is left alone and loadDoctor is asked again 500 ms
        // later. This repeats until a call arrives with the flag true.
        if (fromLocal) {
            //更新展示；
            LogUtils.logInfo("PicTextAdvisoryActivity", "doctorInfo:" + doctorParam);
            tvDoctorName.setText(doctorParam.getDoctName());
            // Keeps the time part of each value and drops its seconds: a second space-separated
            // part of 08:30:00 and one of 17:00:00 show as 08:30--17:00. A value with no space or
            // colon throws, the exception is caught, and the old text stays.
            if (!TextUtils.isEmpty(doctorParam.getOnlineStartTime()) && !TextUtils.isEmpty(doctorParam.getOnlineEndTime())) {
                try {
                    String startTime = doctorParam.getOnlineStartTime().split(" ")[1];
                    String endTime = doctorParam.getOnlineEndTime().split(" ")[1];
                    startTime = startTime.substring(0, startTime.lastIndexOf(":"));
                    endTime = endTime.substring(0, endTime.lastIndexOf(":"));
                    tvAnswerTimeData.setText(startTime + "--" + endTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            graphicCost = doctorParam.getGraphicCost();
            btnAsk.setText(getString(R.string.ask_immediately) + "(" + ApplicationUtils.formatFloat(graphicCost) + "元)");
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadDoctor(doctorId);
                }
            }, 500);
        }
    }

    public void onAdviceCommitted(boolean success, CommitAdvisoryResultInfo result, String errorMessage) {

        dismissLoading();
        // A success flag with a null result is handled as a failure.
        if (success && result != null) {
            questionId = result.getQuestionId();
            // A paid consultation goes through PayActivity under code 103, carrying the trade
            // number from the result, while a free one opens the chat at once.
            if (graphicCost > 0){
                Intent goPay = new Intent(this, PayActivity.class);
                goPay.putExtra("subject", "在线咨询");
                goPay.putExtra("payNum", graphicCost);
                goPay.putExtra("hospitalId", 0);
                goPay.putExtra("tradeNo", result.getTradeNo());
                goPay.putExtra("bizType", 2);

                startActivityForResult(goPay, 103);
                LogUtils.logError("PicTextAdvisoryActivity", "commitAdvisory, payNum:" +
                        graphicCost + ", tradeNo:" + result.getTradeNo());
            } else {
                startAdvisoryChat();
            }

        } else {
            LogUtils.logError("PicTextAdvisoryActivity", "提交问诊失败：" + errorMessage);
            showShortToast("提交问诊失败，请检查网络后重试。");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_online_advisory_notice:
                WebViewActivity.start(this, HospitalUrlBuilder.ONLINE_ADVISORY_NOTICE_URL, 0);
                break;
            case R.id.ll_patient_info:
                // The dialog gets the current members list and a PicTextMemberCallback bound to
                // this activity.
                showMemberSelectDialog(members, new PicTextMemberCallback(this));

                break;
            case R.id.btn_ask:
                // Checks run in order: a description empty after trimming, then no chosen patient,
                // then a lost doctor, which also closes the page.
                String description = etDescription.getText().toString().trim();
                if (TextUtils.isEmpty(description)) {
                    showShortToast(getString(R.string.please_insert_your_symptom_description));
                    return;
                }
                if (patientId <= 0) {
                    showShortToast(getString(R.string.please_choose_patient));
                    return;
                }
                if (doctorId <= 0) {
                    showShortToast(getString(R.string.lost_adviser_please_retry));
                    finish();
                    return;
                }

                // The matching dismissLoading happens in onAdviceCommitted.
                showLoading();
                presenter.sendPicTextAdvisory(patientId, doctorId, description, selectedPhotos);
                break;
            // The health-record tap arrives here but triggers nothing.
            case R.id.ll_health_record:
                break;
        }
    }
}
