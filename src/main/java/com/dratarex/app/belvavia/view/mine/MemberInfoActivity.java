/*
 * Adds a family member or edits an existing one, as chosen by the isModify extra. Setup fills the
 * guardian rows from the cached account member and, when editing, asks the presenter for the
 * member's details and patient card count, which come back through onMemberInfoResult and
 * onPatientCardCountResult. The gender and relation sheets, the birthday picker and the ID card
 * result from onActivityResult write both to the on-screen rows and to the shared member object.
 * Saving validates the form, copies the text into member and asks for confirmation; the add or
 * modify result then offers to bind a patient card or closes the screen.
 */
package com.dratarex.app.belvavia.view.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.bean.Member;
import com.dratarex.app.belvavia.bean.UploadIdCardResult;
import com.dratarex.app.belvavia.utils.IdCardUtils;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.view.customeview.CustomLinearLayout;
import com.dratarex.app.belvavia.view.user.ConfirmDialog;

import java.util.Calendar;

import app.common.mvp.core.contract.mine.MemberInfoView;
import app.presenter.PresenterContract;
import app.mine.presenter.MemberInfoPresenter;
import app.ui.base.BaseMvpActivity;

/**
 * 添加修改成员信息
 */
public class MemberInfoActivity extends BaseMvpActivity<MemberInfoPresenter>
        implements MemberInfoView, com.orhanobut.dialogplus.OnClickListener {

    /**
     * Views assigned by ButterKnife.bind in onCreate; they are null before that call.
     */
    TextView tvCaption;
    TextView tvTitleRight;

    LinearLayout llRoot;
    RelativeLayout rlHaveIdCard;
    RadioGroup rgHaveIdCard;
    RadioButton rbIdCardYes;
    RadioButton rbIdCardNo;

    EditText etName;
    TextView tvTips;

    /**
     * The guardian rows and llIdCard are shown alternately; updateIdCardVisibility(false) shows
     * the guardian rows and hides llIdCard.
     */
    CustomLinearLayout llGuardianIdCard;
    CustomLinearLayout llGuardianName;
    CustomLinearLayout llPatientCard;

    CustomLinearLayout llRelation;
    CustomLinearLayout llIdCard;
    CustomLinearLayout llGender;
    CustomLinearLayout llBirthday;
    CustomLinearLayout llAddress;
    CustomLinearLayout llTelPhone;

    RelativeLayout rlMemberCode;
    ImageView ivArrow;

    /**
     * Bottom sheets built on first use and reused afterwards; this activity is the click listener
     * for both.
     */
    private com.orhanobut.dialogplus.DialogPlus genderDialog;
    private com.orhanobut.dialogplus.DialogPlus relationDialog;

    /**
     * Read only when the isFromH5 extra is true; makes onDestroy post a reload event.
     */
    private boolean needReload;

    /**
     * Edit mode when true: requires a positive memberId and loads the member through the
     * presenter.
     */
    boolean isModify;
    private int memberId;
    /**
     * The member being edited; pickers and saveMember write into it, and a successful load in
     * onMemberInfoResult replaces it with the loaded object.
     */
    Member member = new Member();
    /**
     * Stays 0 until onPatientCardCountResult succeeds; a count of 0 makes a successful modify show
     * the bind dialog instead of finishing.
     */
    private int patientCardCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView(R.layout.activity_member_info);
        ButterKnife.bind(this);
        // Read before initData, which uses it for the title and for the edit or add branch.
        isModify = getIntent().getBooleanExtra("isModify", false);
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1008 with RESULT_OK and non-null data is handled; a missing bundle or
        // idCardInfo is ignored as well.
        if (requestCode == 1008 && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                UploadIdCardResult result = (UploadIdCardResult) bundle.getSerializable("idCardInfo");
                if (result == null) {
                    return;
                }
                // 获取到信息,填充到相应的EditText上
                if (!TextUtils.isEmpty(result.getBirthday())) {
                    llBirthday.setTips(result.getBirthday());
                    member.setBirthdayNew(result.getBirthday());
                }
                if (!TextUtils.isEmpty(result.getName())) {
                    etName.setText(result.getName());
                }
                // Unlike name and birthday, sex is not checked for emptiness; any value not equal
                // to the female string is stored as 0, so an empty sex becomes 0.
                llGender.setTipsColored(result.getSex(), Color.BLACK);
                member.setMemSex(getString(R.string.female).equals(result.getSex()) ? 1 : 0);
                llIdCard.setEditText(result.getIDCard());
            }
        }
    }

    private void initData() {
        tvCaption.setText(getString(isModify ? R.string.modify_member : R.string.add_member));
        tvTitleRight.setText(getString(R.string.save));
        llRoot.requestFocus();
        llTelPhone.setEditTextType(2);

        // Defaults to -1, so edit mode without a memberId extra shows the error toast and closes.
        memberId = getIntent().getIntExtra("memberId", -1);
        if (isModify && memberId <= 0) {
            showShortToast(getString(R.string.get_member_info_fail));
            finish();
            return;
        }
        if (getIntent().getBooleanExtra("isFromH5", false)) {
            needReload = getIntent().getBooleanExtra("needReload", false);
        }

        // When the account member is not cached, fetchMemberInfo is called with a
        // MemberInfoCallback for this activity and the guardian rows are not filled here.
        Member myInfo = UserManager.getInstance().getMember();
        if (myInfo == null) {
            UserManager.getInstance().fetchMemberInfo(new MemberInfoCallback(this));
        } else {
            llGuardianIdCard.setEditText(myInfo.getMemCard());
            llGuardianName.setEditText(myInfo.getMemName());
        }

        // Both requests are issued back to back; the loading spinner is cleared only by
        // onMemberInfoResult, not by the count result.
        if (isModify) {
            showLoading();
            presenter.loadMemberDetail(memberId);
            presenter.loadMemberSummary(memberId);
        } else {
            // New members start at relation 3, the same value tv_other sets in onClick, with the
            // ID card toggle hidden and llIdCard shown.
            member.setMemRelation(3);
            updateHaveIdCardState(false);
            llRelation.setTipsColored(getString(R.string.relation_other), Color.BLACK);
        }

        // Registered after the initial state is set; later setChecked calls, such as those in
        // onMemberInfoResult, can reach this listener.
        rgHaveIdCard.setOnCheckedChangeListener(new MemberRelationCheckListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the reload event only when the screen was launched with both isFromH5 and
        // needReload true.
        if (needReload) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new CommonEvent(CommonEvent.TYPE_RELOAD_IMMEDIATELY));
        }
    }

    /**
     * true shows the toggle with yes checked; false hides the toggle and forces the llIdCard
     * layout with guardian rows hidden.
     */
    private void updateHaveIdCardState(boolean have) {
        if (have) {
            rbIdCardYes.setChecked(true);
            rlHaveIdCard.setVisibility(View.VISIBLE);
        } else {
            rlHaveIdCard.setVisibility(View.GONE);
            updateIdCardVisibility(true);
        }
    }

    /**
     * true highlights yes, shows llIdCard and hides both guardian rows; false highlights no and
     * does the reverse.
     */
    void updateIdCardVisibility(boolean have) {
        if (have) {
            rbIdCardYes.setTextColor(getResources().getColor(R.color.white));
            rbIdCardNo.setTextColor(getResources().getColor(R.color.color_999999));
            llGuardianName.setVisibility(View.GONE);
            llGuardianIdCard.setVisibility(View.GONE);
            llIdCard.setVisibility(View.VISIBLE);
        } else {
            rbIdCardNo.setTextColor(getResources().getColor(R.color.white));
            rbIdCardYes.setTextColor(getResources().getColor(R.color.color_999999));
            llGuardianName.setVisibility(View.VISIBLE);
            llGuardianIdCard.setVisibility(View.VISIBLE);
            llIdCard.setVisibility(View.GONE);
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast: name, ID number
     * present, ID number valid, phone, address, then for relation 4 also birthday and guardian
     * name.
     */
    private void saveMember() {
        String name = etName.getText().toString().trim();
        String guardianName = llGuardianName.getEditText();
        // Relation 4 takes its ID number from the guardian ID row and every other relation from
        // llIdCard; the chosen number is stored as memCard either way.
        String idCard = member.getMemRelation() == 4
                ? llGuardianIdCard.getEditText() : llIdCard.getEditText();
        String tel = llTelPhone.getEditText();
        String address = llAddress.getEditText();

        if (TextUtils.isEmpty(name)) {
            showShortToast(getResources().getString(R.string.please_insert_name));
            return;
        } else if (TextUtils.isEmpty(idCard)) {
            showShortToast(getResources().getString(R.string.please_insert_id_card));
            return;
        } else if (!IdCardUtils.isValidIdCard(idCard)) {
            showShortToast(getResources().getString(R.string.id_card_invalid));
            return;
        } else if (TextUtils.isEmpty(tel)) {
            showShortToast(getResources().getString(R.string.please_insert_tel));
            return;
        } else if (TextUtils.isEmpty(address)) {
            showShortToast(getString(R.string.please_insert_address));
            return;
        }
        // Birthday is required only for relation 4, and it is checked through the row's tips text
        // rather than the member object.
        if (member.getMemRelation() == 4) {
            if (TextUtils.isEmpty(llBirthday.getTips())) {
                showShortToast("请选择婴幼儿生日");
                return;
            }
            if (TextUtils.isEmpty(guardianName)) {
                showShortToast("请输入监护人姓名");
                return;
            }
        }

        // Guardian name is written only for relation 4; other relations keep whatever guardianName
        // member already held.
        if (member.getMemRelation() == 4) {
            member.setGuardianName(guardianName);
        }
        member.setMemName(name);
        member.setMemCard(idCard);
        member.setMemTel(tel);
        member.setAddress(address);

        // No request is made here; the save is left to MemberSaveCallback, which gets the current
        // user id and is attached to the confirmation dialog.
        int currentUserId = UserManager.getInstance().getUserIdWithCallback(this, this);
        ConfirmDialog dialog = new ConfirmDialog(this, new MemberSaveCallback(this, currentUserId));
        dialog.setTitleText(getString(R.string.tips));
        dialog.setContent(getString(R.string.member_save_tips));
        dialog.setFirstButtonText(getString(R.string.save));
        dialog.show();
    }

    /**
     * Range runs from 100 years ago to today; a tips value of "1990-7-15" preselects 15 July 1990,
     * stored as month index 6.
     */
    private void showBirthdayPicker() {
        // 选择成员生日
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // 开始时间-结束时间
        startDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) - 100);

        String text = llBirthday.getTips();
        if (!TextUtils.isEmpty(text)) {
            // Text that does not split into exactly three parts keeps today as the selection, and
            // a non-numeric part also falls back to today.
            String[] arr = text.split("-");
            try {
                if (arr.length == 3) {
                    selectedDate.set(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]) - 1, Integer.parseInt(arr[2]));
                }
            } catch (NumberFormatException e) {
                selectedDate = Calendar.getInstance();
                e.printStackTrace();
            }
        }
        showDatePicker(selectedDate, startDate, endDate, new BirthdaySelectListener(this));
    }

    private void showGenderDialog() {

        // Built once and cached, so later calls only show the same dialog again.
        if (genderDialog == null) {
            com.orhanobut.dialogplus.DialogPlusBuilder builder = com.orhanobut.dialogplus.DialogPlus.newDialog(this);
            builder.setOnClickListener(this);
            builder.setGravity(Gravity.BOTTOM);
            builder.setContentHolder(new com.orhanobut.dialogplus.ViewHolder(R.layout.dialog_member_select_gender));
            builder.setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            builder.setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            builder.setExpanded(false);
            genderDialog = builder.create();
        }
        genderDialog.show();
    }

    private void showRelationDialog() {

        if (relationDialog == null) {
            com.orhanobut.dialogplus.DialogPlusBuilder builder = com.orhanobut.dialogplus.DialogPlus.newDialog(this);
            builder.setOnClickListener(this);
            builder.setGravity(Gravity.BOTTOM);
            builder.setContentHolder(new com.orhanobut.dialogplus.ViewHolder(R.layout.dialog_member_select_relation));
            builder.setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            builder.setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            builder.setExpanded(false);
            relationDialog = builder.create();
        }
        relationDialog.show();
    }

    private void dismissGenderDialog() {
        // Does nothing if the dialog was never built or is already hidden.
        if (genderDialog != null && genderDialog.isShowing()) {
            genderDialog.dismiss();
        }
    }

    private void dismissRelationDialog() {
        if (relationDialog != null && relationDialog.isShowing()) {
            relationDialog.dismiss();
        }
    }

    @Override
    public void onClick(com.orhanobut.dialogplus.DialogPlus dialog, View v) {
        // Shared by both bottom sheets; tv_cancel dismisses whichever of the two is showing.
        switch (v.getId()) {
            // Male is stored as 0 and female as 1, the same mapping onMemberInfoResult and
            // onActivityResult use.
            case R.id.tv_male:
                llGender.setTipsColored(getString(R.string.male), Color.BLACK);
                member.setMemSex(0);
                dismissGenderDialog();
                break;
            case R.id.tv_female:
                llGender.setTipsColored(getString(R.string.female), Color.BLACK);
                member.setMemSex(1);
                dismissGenderDialog();
                break;
            case R.id.tv_cancel:
                dismissGenderDialog();
                dismissRelationDialog();
                break;
            // 关系
            case R.id.tv_parent:
                member.setMemRelation(1);
                updateHaveIdCardState(false);
                llRelation.setTipsColored(getString(R.string.relation_parent), Color.BLACK);
                dismissRelationDialog();
                break;
            case R.id.tv_child:
                member.setMemRelation(2);
                updateHaveIdCardState(true);
                llRelation.setTipsColored(getString(R.string.relation_child), Color.BLACK);
                dismissRelationDialog();
                break;
            case R.id.tv_other:
                member.setMemRelation(3);
                updateHaveIdCardState(false);
                llRelation.setTipsColored(getString(R.string.relation_other), Color.BLACK);
                dismissRelationDialog();
                break;
            case R.id.tv_partner:
                member.setMemRelation(5);
                updateHaveIdCardState(false);
                llRelation.setTipsColored(getString(R.string.relation_partner), Color.BLACK);
                dismissRelationDialog();
                break;
            default:
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_id_card:
                // CAMERA permission is requested first; the grant result goes to
                // MemberInfoCameraPermissionConsumer and the subscription is added to disposables.
                com.tbruyelle.rxpermissions2.RxPermissions requester = new com.tbruyelle.rxpermissions2.RxPermissions(this);
                disposables.add(requester.request(Manifest.permission.CAMERA)
                    .subscribe(new MemberInfoCameraPermissionConsumer(this, requester)));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                saveMember();
                break;
            case R.id.rl_member_code:
                // memberId is passed as stored, which is -1 in add mode when no extra was given.
                Intent intent = new Intent(this, MemberQrCodeActivity.class);
                intent.putExtra("memberId", memberId);
                intent.putExtra("memberName", member.getMemName());
                startActivity(intent);
                break;
            case R.id.ll_relation:
                showRelationDialog();
                break;
            case R.id.ll_gender:
                showGenderDialog();
                break;
            case R.id.ll_birthday:
                showBirthdayPicker();
                break;
            case R.id.ll_patient_card:
                openPatientCardList(memberId);
                break;
            default:
                break;
        }
    }

    @Override
    public MemberInfoPresenter createPresenter() {
        return new MemberInfoPresenter();
    }

    /**
     * On success offers to bind a patient card to the id the server returned; on failure shows the
     * message and stays on the form.
     */
    public void onAddMemberResult(boolean success, int memberId, String msg) {
        if (success) {
            showShortToast("添加成功！");
            showBindCheckDialog(memberId);
        } else {
            showShortToast("保存失败：" + msg);
        }
    }

    /**
     * On success renames the account when the edited member is the logged-in one, then shows the
     * bind dialog if patientCardCount is 0 or finishes otherwise, e.g. a count of 2 closes the
     * screen.
     */
    public void onModifyMemberResult(boolean success, int memberId, String msg) {
        LogUtils.logError("MemberInfoActivity", "onModifyMember, success:" + success + ", msg:" + msg);
        if (success) {
            showShortToast("保存成功！");
            if (memberId == UserManager.getInstance().getMemberId(this, 0, this)) {
                UserManager.getInstance().setAccount(member.getMemName());
            }
            if (patientCardCount <= 0) {
                showBindCheckDialog(memberId);
            } else {
                finish();
            }
        } else {
            showShortToast("保存失败：" + msg);
        }
    }

    /**
     * Relation 0 locks the relation row; 2 shows the toggle with yes and the ID in llIdCard; 4
     * shows it with no and the ID in the guardian row; others hide the toggle.
     */
    public void onMemberInfoResult(boolean success, Member result, String msg) {
        dismissLoading();
        if (success && result != null) {
            LogUtils.logError("member:" + result);
            // From here on pickers and saveMember edit the loaded object, not the one created with
            // the activity.
            member = result;
            rlMemberCode.setVisibility(View.VISIBLE);
            if (result.getMemRelation() == 0) {
                llRelation.setClickable(false);
            } else {
                llRelation.setClickable(true);
            }
            if (result.getMemRelation() == 2) {
                rlHaveIdCard.setVisibility(View.VISIBLE);
                rbIdCardYes.setChecked(true);
                if (!TextUtils.isEmpty(result.getGuardianName())) {
                    llGuardianName.setEditText(result.getGuardianName());
                }
                llIdCard.setEditText(result.getMemCard());
            } else if (result.getMemRelation() == 4) {
                rlHaveIdCard.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(result.getGuardianName())) {
                    llGuardianName.setEditText(result.getGuardianName());
                }
                llGuardianIdCard.setEditText(result.getMemCard());
                rbIdCardNo.setChecked(true);
            } else {
                rlHaveIdCard.setVisibility(View.GONE);
                llGuardianIdCard.setEditText(result.getMemCard());
            }
            llRelation.setTipsColored(result.getMemRelationStr(), Color.BLACK);
            llBirthday.setTipsColored(result.getBirthdayNew(), Color.BLACK);

            // Any sex other than 0 is shown as female.
            if (result.getMemSex() == 0) {
                llGender.setTipsColored(getResources().getString(R.string.male), Color.BLACK);
            } else {
                llGender.setTipsColored(getResources().getString(R.string.female), Color.BLACK);
            }

            llIdCard.setEditText(result.getMemCard());
            etName.setText(result.getMemName());
            llAddress.setEditText(result.getAddress());
            llTelPhone.setEditText(result.getMemTel());
        } else {
            rlMemberCode.setVisibility(View.GONE);
            showShortToast(getString(R.string.member_info_not_found));
        }
    }

    /**
     * Also called from BindConfirmListener after a save; memberName comes from the current member
     * object.
     */
    final void openPatientCardList(int memberId) {

        Intent intent = new Intent(this, PatientCardListActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("memberName", member.getMemName());
        startActivity(intent);
    }

    /**
     * Through BindConfirmListener both buttons close this screen, and the first also opens the
     * card list for memberId.
     */
    private void showBindCheckDialog(int memberId) {
        ConfirmDialog dialog = new ConfirmDialog(this, new BindConfirmListener(this, memberId));
        dialog.setTitleText(getString(R.string.tips));
        dialog.setContent(getString(R.string.member_bind_check_card));
        dialog.setFirstButtonText(getString(R.string.bind));
        dialog.show();
    }

    /**
     * A failed count changes nothing, leaving the row and patientCardCount as they were; a count
     * of 3 shows "3张".
     */
    public void onPatientCardCountResult(boolean status, int count, String msg) {
        if (status) {
            patientCardCount = count;
            llPatientCard.setVisibility(View.VISIBLE);
            llPatientCard.setTips(count + "张");
        }
    }
}
