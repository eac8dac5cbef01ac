/*
 * Drives the registration screen. It reads the phone, password and code fields, asks
 * RegisterPresenter to check the number, send codes and register, and reacts to outcomes in its
 * public result methods. Getting a code first checks whether the number is registered. A known
 * number gets a prompt to log in, and a new one goes to an invite-code check.
 * onValidateImageNeeded then either opens an image captcha dialog or sends the code, and a
 * successful send starts the button countdown. Registering signs the form and, on success, logs in
 * with a salted hash of the same password. A header layout collapses while the keyboard is up or a
 * field gains focus.
 */
package com.dratarex.app.belvavia.view.user;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.config.HospitalUrlBuilder;
import app.presenter.BasePresenter;
import app.user.presenter.RegisterPresenter;
import app.ui.base.BaseMvpActivity;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.ImgValidator;
import com.dratarex.app.belvavia.contract.user.UserInfoView;
import com.dratarex.app.belvavia.utils.ApplicationUtils;
import com.dratarex.app.belvavia.utils.DeviceIdUtils;
import com.dratarex.app.belvavia.utils.KeyboardHelper;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.Md5Util;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;
import com.dratarex.app.belvavia.view.customeview.HandlerButton;
import com.dratarex.app.belvavia.view.customeview.ScrollerRelativeLayout;
import com.dratarex.app.belvavia.view.web.WebViewActivity;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter>
        implements UserInfoView, KeyboardHelper.KeyboardListener {
    EditText etImgCode;
    /**
     * Created anew by each showImgValidateDialog call. It must be non-null whenever
     * reloadImageValidator or onGetValidateImageResult runs, since both use it directly.
     */
    ValidateCodeDialog imgValidateDialog;
    EditText etTel;
    TextView tvCaption;
    ImageView bgTop;
    EditText etPassword;
    EditText etCode;
    CheckBox cbAgreement;
    HandlerButton handlerButton;
    Button btnRegister;

    RelativeLayout titleBar;

    ScrollerRelativeLayout mScrollerLayout;

    LinearLayout mRootLayout;

    /**
     * Current image captcha, written by onGetValidateImageResult. It is set to null while a new
     * one loads.
     */
    ImgValidator imgValidator;

    /**
     * Captured from the phone field at each get-code or register click and reused by later result
     * handlers, so edits made after the click do not reach those requests.
     */
    String phoneNumber;

    /**
     * Trimmed password read at click time. onRegisterResult hashes this value for the automatic
     * login.
     */
    private String password;

    /**
     * Heights used by updateScrollDistance. Zero means not yet measured.
     */
    int bgTopHeight, titleBarHeight;

    private int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must happen before initView, which reads the bound views.
        ButterKnife.bind(this);

        initView();
    }


    /**
     * Shared click entry for the bound views, dispatched by view id. Ids not listed fall to
     * default and are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode:
                onGetCodeClicked();
                break;

            case R.id.btn_register:
                onRegisterClicked();
                break;

            case R.id.tv_agreement:
                WebViewActivity.start(this, HospitalUrlBuilder.REGISTER_AGREEMENT_URL, 3);

                break;

            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }

    }

    private void onGetCodeClicked(){
        // Loading is shown before validation, so each early exit has to dismiss it again.
        showLoading();
        phoneNumber = etTel.getText().toString().trim();
        password = etPassword.getText().toString().trim();

        // A true result from validateNotEmpty stops the flow before any request is made.
        if (validateNotEmpty(phoneNumber, getString(R.string.register_tip_no_account))) {
            dismissLoading();
            return;
        }

        checkPhoneRegistered();
    }

    private void onRegisterClicked(){
        // The button stays disabled from here until onRegisterResult re-enables it, which blocks
        // repeat submits while a request is pending. Every early return below re-enables it.
        btnRegister.setEnabled(false);

        phoneNumber = etTel.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        if (validateNotEmpty(phoneNumber, getString(R.string.register_tip_no_account))) {
            btnRegister.setEnabled(true);
            return;
        }

        if (validateNotEmpty(password, getString(R.string.register_tip_no_password))) {

            btnRegister.setEnabled(true);
            return;
        }

        if (validateNotEmpty(code, getString(R.string.register_tip_no_valid_code))) {

            btnRegister.setEnabled(true);
            return;
        }

        // 拼接参数并签名后提交注册
        String url = "Mobile=" + phoneNumber + "&Password=" + password + "&VCode=" + code;
        // Example: phone 123, password abc and code 9 give Mobile=123&Password=abc&VCode=9. The
        // MD5 of that string, wrapped in the fixed prefix and suffix, is sent as the sign along
        // with the raw values.
        String sign = Md5Util.md5("YOUR_SIGN_SALT_PREFIX" + url + "YOUR_SIGN_SALT_SUFFIX");
        presenter.registerUser(phoneNumber, password, code, sign);
    }

    /**
     * 清空验证码View数据，并重新获取验证码
     */
    final void reloadImageValidator() {
        // The old picture and key are cleared first, so neither remains in place while the new
        // captcha loads.
        imgValidateDialog.setCodeImage(null);
        imgValidator = null;
        presenter.loadImgValidator();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {

        tvCaption.setText(R.string.register);

        // A number passed in the telephoneNumber extra prefills the phone field. An absent or
        // empty extra leaves it blank.
        String objavalue = getIntent().getStringExtra("telephoneNumber");
        if (!TextUtils.isEmpty(objavalue))
            etTel.setText(objavalue);

        //改变状态栏透明度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            // Fullscreen layout lets content draw under the transparent status bar. That is why
            // the title bar gets a top margin equal to the status bar height.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        //让root layout获得焦点
        mRootLayout.requestFocus();

        //监听头部背景图片显示区域
        bgTop.getViewTreeObserver().addOnGlobalLayoutListener(new BgTopLayoutListener(this));

        //监听头部标题栏显示区域
        titleBar.getViewTreeObserver().addOnGlobalLayoutListener(new TitleBarLayoutListener(this));

        //获取标题栏布局参数
        RelativeLayout.LayoutParams titleBarParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();

        //设置标题栏顶部距离
        titleBarParams.setMargins(0, getStatusBarHeight(), 0, 0);
        titleBar.setLayoutParams(titleBarParams);


        // Set before the updateScrollDistance call below. At this point the view heights may still
        // be zero, and then that call does nothing.
        statusBarHeight = getStatusBarHeight();

        //更新头部滚动距离
        updateScrollDistance();
        mRootLayout.setOnTouchListener(new ActivityTouchListener(this));
        new KeyboardHelper(mRootLayout).addListener(this);

        // Each field gets its own listener instance. Gaining focus collapses the header.
        etTel.setOnFocusChangeListener(new FocusScrollListener());
        etPassword.setOnFocusChangeListener(new FocusScrollListener());
        etCode.setOnFocusChangeListener(new FocusScrollListener());
    }

    /**
     * Example: a 600 px header image, a 150 px title bar and a 75 px status bar give a scroll
     * distance of 375. While any of the three is zero, the previous distance is kept.
     */
    final void updateScrollDistance() {
        if (bgTopHeight != 0 && titleBarHeight != 0 && statusBarHeight != 0) {
            mScrollerLayout.setScrollDistance(bgTopHeight - titleBarHeight - statusBarHeight);
        }
    }

    /**
     * 显示图片验证码对话框，并获取验证码图片
     */
    public void showImgValidateDialog() {
        // A fresh dialog is built on every call. It is shown before its listeners are set and
        // before the captcha request starts.
        imgValidateDialog = new ValidateCodeDialog(RegisterActivity.this);
        imgValidateDialog.setTitleText(getString(R.string.register_tip_no_img_valid_code));
        imgValidateDialog.show();
        imgValidateDialog.setConfirmClickListener(new SubmitClickListener(this));
        imgValidateDialog.setCodeImageClickListener(new CodeImageClickListener(this));

        reloadImageValidator();
    }

    /**
     * Outcome of the phone check. On failure, or for a known number, the loading state ends here.
     * For a new number it stays on while checkInviteCode runs.
     */
    public void onRegisteredUserResult(boolean success, boolean hasRegistered, String errorMsg) {
        LogUtils.logInfo("RegisterActivity", "isRegisteredUserResult, success:" + success + ", hasRegistered:" + hasRegistered + ", msg:" + errorMsg);
        if (!success) { //检测失败则提示用户重试
            dismissLoading();
            showShortToast("检测失败，请重试！");
            return;
        }
        if (hasRegistered) { //手机号码已经注册了
            dismissLoading();
            // The two-argument constructor starts with empty text, so the buttons, title and
            // content are filled by the setters below before show().
            ConfirmDialog confirmDialog = new ConfirmDialog(RegisterActivity.this, new AccountChoiceHandler(this));
            confirmDialog.setFirstButtonText("立即登录");
            confirmDialog.setSecondButtonText("忘记密码");
            confirmDialog.setTitleText("温馨提示");
            confirmDialog.setContent("该手机号已经注册，是否立即登录？");
            confirmDialog.show();

        } else { //手机号码没注册
            LogUtils.logInfo("未注册过");
            presenter.checkInviteCode(this.phoneNumber);
        }
    }

    public void showToast(String message) {
        showShortToast(message);
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    /**
     * 检测是否注册过
     */
    private void checkPhoneRegistered() {
        if (validateNotEmpty(phoneNumber, getString(R.string.register_tip_no_account))) {
            return;
        }

        presenter.checkPhoneRegistered(phoneNumber);
    }


    /**
     * 发送验证码
     *
     * @param success true 发送验证码成功，false 发送验证码失败
     * @param msg     失败时的错误信息
     */
    public void onSendCodeResult(boolean success, String msg) {
        dismissLoading();
        if (success) {
            LogUtils.logInfo("发送验证码成功");
            // Stopping before starting restarts the countdown even when one is still running.
            handlerButton.stopCountdown();
            handlerButton.startCountdown();
            // The image dialog exists only on the captcha path, hence the null check before it is
            // closed.
            if ((imgValidateDialog != null) && (imgValidateDialog.isShowing())) {
                imgValidateDialog.dismiss();
            }
        } else {
            LogUtils.logError("发送验证码失败，错误信息: " + msg);
            showShortToast("发送验证码失败，请重试！");

        }
    }

    /**
     * @param success      true 请求图片成功，否则失败
     * @param imgValidator 验证码对象
     * @param errMsg       失败时的错误信息
     */
    public void onGetValidateImageResult(boolean success, ImgValidator imgValidator, String errMsg) {
        LogUtils.logInfo("RegisterActivity", "onGetValidateImageResult, success:" + success + ", msg:" + errMsg);
        // The field is overwritten even on failure, so after a failed request it holds whatever
        // was passed, possibly null.
        this.imgValidator = imgValidator;
        if (!success || imgValidator == null) {
            if (errMsg != null) {
                LogUtils.logError("获取验证码失败，错误信息: " + errMsg);
            }
            showShortToast("获取验证码失败，请点击图片重试");

            // Only the picture is cleared. The dialog stays open for another attempt.
            imgValidateDialog.setCodeImage(null);
            return;
        }
        // The captcha arrives as Base64 text and is decoded into a bitmap here.
        Bitmap bitmap = ImageUtils.decodeBase64(imgValidator.getBase64());

        imgValidateDialog.setCodeImage(new BitmapDrawable(bitmap));
    }

    /**
     * @param success true 登录成功， false 登录失败
     * @param msg     登录结果信息
     */
    public void onLoginResult(boolean success, String msg) {
        LogUtils.logInfo("onLoginResult, success:" + success + ", msg:" + msg);

        if (success) {

            // finish() only schedules the close, so the toast and the home page launch below still
            // run.
            finish();

            showShortToast(getString(R.string.login_success));

            WebViewActivity.start(this, HospitalUrlBuilder.HOME_PAGE_URL, 0);

        } else {
            showShortToast(getString(R.string.login_fail_manual));
        }
    }

    /**
     * 检测是否需要图片验证码的结果
     *
     * @param success           检测是否成功
     * @param needValidateImage true 需要验证码 ，false 不需要
     * @param msg               结果信息
     */
    public void onValidateImageNeeded(boolean success, boolean needValidateImage, String msg) {
        LogUtils.logInfo("RegisterActivity", "needValidateImage, success:" + success + ", need:" + needValidateImage + ", msg:" + msg);
        if (!success) {
            dismissLoading();
            showShortToast("检测失败，请重试！");
            return;
        }

        if (needValidateImage) {
            dismissLoading();
            showImgValidateDialog();
        } else {
            LogUtils.logInfo("发送验证码");
            // No captcha is needed, so the code is requested with an empty image key and image
            // code.
            presenter.sendValiCode(phoneNumber, "", "");
        }
    }

    /**
     * @param success 是否注册成功
     * @param msg 请求成功 或 失败 的message
     */
    public void onRegisterResult(boolean success, String msg) {
        // Re-enabled for both outcomes, which ends the block started in onRegisterClicked.
        btnRegister.setEnabled(true);

        if (success) {
            LogUtils.logInfo("注册成功");
            showShortToast("注册成功");

            // The stored plain password is salted, MD5-hashed and upper-cased for the login. A
            // null hash is sent as an empty string.
            String psw = Md5Util.md5("YOUR_PASSWORD_SALT_PREFIX" + password + "YOUR_PASSWORD_SALT_SUFFIX");
            String encryptedPassword = psw == null ? "" : psw.toUpperCase();
            presenter.loginAfterRegister(phoneNumber, encryptedPassword,
                    DeviceIdUtils.getDeviceId(this), "", 0, ApplicationUtils.getVersionName(this));
        } else {
            LogUtils.logError("注册失败，错误信息: " + msg);
            showShortToast("注册失败，" + msg);
        }
    }

    @Override
    public void onKeyboardShown(int height) {
        // Keyboard visibility drives the header: it collapses while the keyboard is up and expands
        // again in onKeyboardHidden.
        mScrollerLayout.hide();
    }

    @Override
    public void onKeyboardHidden() {
        mScrollerLayout.show();
    }

    /**
     * Only gaining focus acts. Losing focus leaves the header as it is, so it comes back when the
     * keyboard closes.
     */
    class FocusScrollListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            LogUtils.logWarn("RegisterActivity", "v:" + v.getId() + ",hasFocus:" + hasFocus);
            if (hasFocus) {
                RegisterActivity.this.mScrollerLayout.hide();
            }
        }
    }
}
