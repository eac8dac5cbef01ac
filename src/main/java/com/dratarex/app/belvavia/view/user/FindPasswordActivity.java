/*
 * Runs a two-step password reset. Step one takes the phone number and an SMS code, and step two
 * takes the new password twice and submits it. Clicks go to onViewClicked, which starts presenter
 * requests. The results come back through the on…Result callbacks, which dismiss the loading
 * indicator, show toasts or move the flow on. The fields telephone and validCode are filled in
 * step one and reused when the reset is submitted, and inStepTwo records which layout is visible.
 * The image-code dialog is built only when onNeedValidateImageResult reports that an image code is
 * needed.
 */
package com.dratarex.app.belvavia.view.user;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.PresenterContract;
import app.user.presenter.FindPasswordPresenter;
import app.ui.base.BaseMvpActivity;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.ImgValidator;
import com.dratarex.app.belvavia.contract.user.UserDataMarker;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.Md5Util;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;
import com.dratarex.app.belvavia.view.customeview.HandlerButton;

public class FindPasswordActivity extends BaseMvpActivity<FindPasswordPresenter> implements UserDataMarker {

    TextView tvCaption;
    EditText etTel;
    EditText etCode;
    EditText etPwd;
    EditText etRepeatPwd;
    HandlerButton btnGetCode;
    LinearLayout llStep1;
    LinearLayout llStep2;
    /**
     * Released in onDestroy.
     */
    private Unbinder unbinder3;
    /**
     * Stays null until initPresenter first runs. onSendValidCodeResult therefore checks for null
     * before dismissing it.
     */
    ValidateCodeDialog validateImageDialog;
    /**
     * Written both when a code is requested and when step one is confirmed. The reset request
     * sends whichever value was written last.
     */
    String telephone;
    private String validCode;
    /**
     * False shows ll_step1 and true shows ll_step2. Only onViewClicked changes it.
     */
    private boolean inStepTwo;
    /**
     * Holds the last image code received. It is null while a new image is loading or after a
     * failed load.
     */
    ImgValidator imgValidator;

    /**
     * Blanks the dialog image and forgets the old validator before asking for a new one. Until
     * onValidateImageResult delivers the new image, the dialog shows no picture.
     */
    final void clearValidateImage() {
        validateImageDialog.setCodeImage(null);
        imgValidator = null;
        presenter.loadImgValidator();
    }


    /**
     * Builds and shows a new image-code dialog on every call, overwriting the field. It wires the
     * dialog's confirm and image-click listeners to this activity, then requests the first image.
     */
    public void initPresenter() {
        validateImageDialog = new ValidateCodeDialog(FindPasswordActivity.this);
        validateImageDialog.setTitleText(getString(R.string.register_tip_no_img_valid_code));
        validateImageDialog.show();
        validateImageDialog.setConfirmClickListener(new FindPasswordSubmitListener(this));
        validateImageDialog.setCodeImageClickListener(new FindPasswordNextListener(this));
        // Runs after show(), so the dialog is already visible with an empty image while the
        // request is pending.
        clearValidateImage();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because each required view lookup throws
        // if its id is missing.
        initView(R.layout.activity_find_password);
        unbinder3 = ButterKnife.bind(this);
        tvCaption.setText(getString(R.string.modify_pwd));
        // Prefills the phone field when the caller passed a number. The login screen does this
        // with whatever was typed there.
        String telephoneNumber = getIntent().getStringExtra("telephoneNumber");
        if (!TextUtils.isEmpty(telephoneNumber)) {
            etTel.setText(telephoneNumber);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding twice would throw IllegalStateException, so the Unbinder is used only if bind
        // ran.
        if (unbinder3 != null) {
            unbinder3.unbind();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // In step two, back returns to step one and keeps the entered values. In step one,
                // back closes the screen.
                if (inStepTwo) {
                    llStep1.setVisibility(View.VISIBLE);
                    llStep2.setVisibility(View.GONE);
                    inStepTwo = false;
                } else {
                    finish();
                }
                break;
            case R.id.btn_opt:
                if (inStepTwo) {
                    //最后一步，提交修改密码操作
                    String password = etPwd.getText().toString().trim();
                    String repwd = etRepeatPwd.getText().toString().trim();
                    // A true result from validateNotEmpty aborts the submit. Both fields use the
                    // same missing-password message.
                    if (validateNotEmpty(password, getString(R.string.register_tip_no_password))
                            || validateNotEmpty(repwd, getString(R.string.register_tip_no_password))
                    ) {
                        return;
                    } else if (!password.equals(repwd)) {
                        // The two passwords are compared after trimming, so "abc " and "abc" count
                        // as equal.
                        showLongToast(getString(R.string.two_password_not_match));
                        return;
                    }
                    showLoading();
                    // Only this MD5 hash of the password is sent, and the same hash goes into the
                    // signed string.
                    String md5Pwd = Md5Util.md5(password);
                    // The sign covers exactly this text, for example
                    // "Mobile=100&Password=<hash>&VCode=42". Renaming, reordering or changing a
                    // separator changes the sign.
                    String format = "Mobile=" + telephone + "&Password=" + md5Pwd + "&VCode=" + validCode;
                    // The query text is wrapped in fixed text before hashing, and the sign travels
                    // alongside the three plain values.
                    String sign = Md5Util.md5("<SIGN_SALT_PREFIX>" + format + "<SIGN_SALT_SUFFIX>");
                    LogUtils.logError("FindPasswordActivity", "去修改密码， " +
                            "tel:" + telephone +
                            ", codeStr:" + validCode +
                            ", sign:" + sign);
                    // The loading indicator stays up until onModifyPasswordResult dismisses it.
                    presenter.resetPassword(telephone, md5Pwd, validCode, sign);
                } else {

                    //第一步，检查用户验证码
                    telephone = etTel.getText().toString().trim();
                    // The code is only checked for being non-empty here. It reaches the server
                    // later, inside the reset request.
                    validCode = etCode.getText().toString().trim();
                    if (validateNotEmpty(telephone, getString(R.string.register_tip_no_account))
                            || validateNotEmpty(validCode, getString(R.string.register_tip_no_valid_code))
                    ) {
                        return;
                    }
                    llStep1.setVisibility(View.GONE);
                    llStep2.setVisibility(View.VISIBLE);
                    inStepTwo = true;
                }

                break;
            case R.id.btn_getcode:
                //点击获取验证码
                telephone = etTel.getText().toString().trim();
                if (validateNotEmpty(telephone, getString(R.string.register_tip_no_account))
                ) {
                    return;
                }
                showLoading();
                // Loading stays visible across the following callbacks until one of them fails,
                // declines or finishes sending.
                presenter.checkAccountExists(telephone);
                break;
        }
    }

    /**
     * Stores the validator, then drops it again on failure, so imgValidator is null whenever there
     * is no usable image. On success, the Base64 payload is decoded into the dialog image. The
     * third argument is only logged.
     */
    public void onValidateImageResult(boolean success, ImgValidator imgValidator, String validateImage) {
        LogUtils.logInfo("FindPasswordActivity", "onGetValidateImageResult, success:" + success
                + ", msg:" + validateImage);
        this.imgValidator = imgValidator;
        if (!success || imgValidator == null) {
            if (validateImage != null) {
                LogUtils.logError("获取验证码失败，错误信息: " + validateImage);
            }
            showShortToast("获取验证码失败，请点击图片重试");
            this.imgValidator = null;
        } else {
            Bitmap bitmap = ImageUtils.decodeBase64(imgValidator.getBase64());
            validateImageDialog.setCodeImage(new BitmapDrawable(bitmap));
        }
    }

    public void onNeedValidateImageResult(boolean success, boolean needImgValid, String msg) {
        LogUtils.logError("FindPasswordActivity", "ifNeedValidateImage, success:" + success
                + ", need:" + needImgValid
                + ", msg:" + msg);
        if (success) {
            // Hides loading before the dialog appears. When no image code is needed, the request
            // is sent at once with both image fields empty and loading left up.
            if (needImgValid) {
                //需要验证码
                dismissLoading();
                initPresenter();
            } else {
                //直接发送
                presenter.verifyResetCode(telephone, "", "");
            }
        } else {
            //接口请求失败
            dismissLoading();
            showShortToast("请求失败，请重试！");
        }
    }


    /**
     * Stopping before starting restarts the countdown from the beginning even if one is already
     * running. The image dialog is closed once the code is sent.
     */
    public void onSendValidCodeResult(boolean success, String msg) {
        //重置密码时候，给用户发送短信回调
        LogUtils.logError("FindPasswordActivity", "onSendFindPwdValiCode, success:" + success
                + ", msg:" + msg);
        if (success) {
            btnGetCode.stopCountdown();
            btnGetCode.startCountdown();
            dismissLoading();
            if (validateImageDialog != null && validateImageDialog.isShowing()) {
                validateImageDialog.dismiss();
            }
        } else {
            dismissLoading();
            showShortToast("发送验证码失败，请重试！");
        }

    }


    /**
     * A successful reset closes the screen. A failure keeps it open and appends the server message
     * to the toast.
     */
    public void onModifyPasswordResult(boolean success, String msg) {
        dismissLoading();
        if (success) {
            showLongToast(getString(R.string.modify_password_success));
            finish();
        } else {
            showLongToast(getString(R.string.modify_password_fail) + ":" + msg);
        }
    }

    /**
     * Only a registered number gets a reset code. In that case loading stays visible while
     * sendResetCode runs.
     */
    public void onRegisteredUserResult(boolean success, boolean isRegisteredUser, String msg) {
        LogUtils.logError("isRegisteredUserResult, success:" + success
                + ", hasRegistered:" + isRegisteredUser
                + ", msg:" + msg);
        if (!success) {
            dismissLoading();
            showShortToast("请求失败，请重试！");

        } else {
            if (isRegisteredUser) {
                //已注册用户
                presenter.sendResetCode(telephone);
            } else {
                //该用户没有注册，不能发送验证码
                dismissLoading();
                showLongToast(getString(R.string.modify_pwd_tip_not_register));
            }
        }
    }

    @Override
    public FindPasswordPresenter createPresenter() {
        return new FindPasswordPresenter();
    }
}
