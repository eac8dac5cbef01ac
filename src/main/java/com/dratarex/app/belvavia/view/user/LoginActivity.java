/*
 * Login screen. It checks that the phone and password are filled in, then sends the MD5 of the
 * password with the device id and app version through the presenter. On success it posts EventBus
 * events to load a redirect URL or reload the original page, then finishes with RESULT_OK. It also
 * opens registration or password reset, passing along any typed phone number. The form's scroller
 * layout is told to hide while the keyboard is up or an input gains focus, and to show when the
 * keyboard hides. Its scroll distance comes from rootHeight, visibleHeight and the status bar
 * height once all three are non-zero.
 */
package com.dratarex.app.belvavia.view.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.presenter.PresenterContract;
import app.user.presenter.LoginPresenter;
import app.ui.base.BaseMvpActivity;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.contract.user.UserDetailView;
import com.dratarex.app.belvavia.contract.user.UserInfoUpdateView;
import com.dratarex.app.belvavia.utils.ApplicationUtils;
import com.dratarex.app.belvavia.utils.ChatUtils;
import com.dratarex.app.belvavia.utils.DeviceIdUtils;
import com.dratarex.app.belvavia.utils.KeyboardHelper;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.Md5Util;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.view.customeview.ScrollerRelativeLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseMvpActivity<UserInfoUpdateView> implements UserDetailView, KeyboardHelper.KeyboardListener {

    EditText etUsername;
    EditText etPassword;
    RelativeLayout btnLogin;
    RelativeLayout titleBar;
    ImageView bgTop;
    ScrollerRelativeLayout mScrollerLayout;
    RelativeLayout mRootLayout;

    TextView tvCaption;

    /**
     * Filled in initViews. While it is zero, updateScrollDistance does nothing.
     */
    private int statusBarHeight;

    /**
     * Optional redirect from the intent. It is used only if ChatUtils.isHttpUrl accepts it.
     */
    private String redirectUrl;
    /**
     * Read from the "reload" extra, defaulting to false.
     */
    private boolean reloadOnResume;

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        // The keyboard height is ignored; any keyboard hides the scroller layout.
        mScrollerLayout.hide();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        initViews();
    }


    /**
     * This class's own methods never assign these two values. updateScrollDistance treats zero as
     * "not measured yet".
     */
    int visibleHeight;
    int rootHeight;

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        tvCaption.setText("用户登录");
        // Giving the root focus keeps either input from starting focused, which would otherwise
        // trigger hide through FocusScrollListener.
        mRootLayout.requestFocus();

        reloadOnResume = getIntent().getBooleanExtra("reload",false);
        //重定向页面
        redirectUrl = getIntent().getStringExtra("redirectUrl");

        // onDestroy logs out through UserManager if it is still connecting when the screen closes.
        UserManager.getInstance().initSocket(this);

        // setStatusBarColor needs API 21, hence the version check. The transparent bar plus
        // LAYOUT_FULLSCREEN lets the content draw behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        bgTop.getViewTreeObserver().addOnGlobalLayoutListener(new LoginBgTopLayoutListener(this));

        titleBar.getViewTreeObserver().addOnGlobalLayoutListener(new LoginTitleBarLayoutListener(this));

        RelativeLayout.LayoutParams titleBarParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        statusBarHeight = getStatusBarHeight();
        // Called here as well as from the listeners' side, but it does nothing while any of the
        // three heights is still zero.
        updateScrollDistance();
        // A top margin equal to the status bar height keeps the title bar below the bar that the
        // content now draws under.
        titleBarParams.setMargins(0, statusBarHeight, 0, 0);
        titleBar.setLayoutParams(titleBarParams);

        etPassword.addTextChangedListener(new LoginInputWatcher(this));
        mRootLayout.setOnTouchListener(new LoginTouchListener(this));
        // KeyboardHelper reports keyboard changes on mRootLayout to onKeyboardShown and
        // onKeyboardHidden.
        new KeyboardHelper(mRootLayout).addListener(this);
        etUsername.setOnFocusChangeListener(new FocusScrollListener());
        etPassword.setOnFocusChangeListener(new FocusScrollListener());


    }

    // Scrolls the form up by the header height left below the title bar and status bar
    final void updateScrollDistance(){
        // For example, root 600, visible 200 and status bar 60 give a scroll distance of 340.
        if(rootHeight != 0 && visibleHeight != 0 && statusBarHeight != 0){
            int distance = this.rootHeight- visibleHeight -statusBarHeight;
            mScrollerLayout.setScrollDistance(distance);
        }

    }

    /**
     * Gaining focus hides the scroller layout. Losing focus does nothing, because showing it again
     * is left to onKeyboardHidden.
     */
    class FocusScrollListener implements View.OnFocusChangeListener{
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            LogUtils.logWarn("LoginActivity","v:"+v.getId()+",hasFocus:"+hasFocus);

            if(hasFocus){
                mScrollerLayout.hide();
            }

        }
    }


    @Override
    public void onKeyboardHidden() {
        mScrollerLayout.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a connection that is still connecting, so leaving the screen does not leave it
        // pending.
        if (UserManager.getInstance().isConnecting()) {
            UserManager.getInstance().logout(this, false);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_loginer:
                // Both fields are trimmed. Only the MD5 hash of the password and the device id are
                // sent with the login.
                final String telephone = etUsername.getText().toString().trim();
                String pwd = etPassword.getText().toString().trim();
                if (validateNotEmpty(telephone, "请输入手机号")
                        || validateNotEmpty(pwd, "请输入密码")
                ) {
                    return;
                }
                showLoading();
                //登录
                String md5Pwd = Md5Util.md5(pwd);
                String deviceId = DeviceIdUtils.getDeviceId(this);

                presenter.updateUserInfo(telephone,md5Pwd,deviceId,"",0,ApplicationUtils.getVersionName(this));
                break;
            case R.id.btn_login_register:
                final String registerTel = etUsername.getText().toString().trim();
                // Registration replaces this screen: the login screen finishes right after
                // starting it.
                Intent intent = new Intent(this, RegisterActivity.class);
                if (!TextUtils.isEmpty(registerTel)) {
                    intent.putExtra("telephoneNumber",registerTel);
                }
                startActivity(intent);
                finish();
                break;
            case R.id.btn_findpwd:
                final String findPwdTel = etUsername.getText().toString().trim();
                Intent intentPwd = new Intent(this, FindPasswordActivity.class);
                if (!TextUtils.isEmpty(findPwdTel)) {
                    intentPwd.putExtra("telephoneNumber",findPwdTel);
                }
                // The login screen stays underneath, and the reset is started for a result with
                // request code 1007.
                startActivityForResult(intentPwd, 1007);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void onLoginResult(boolean success, String msg) {
        dismissLoading();
        if (success) {
            //登录成功后，是否进入重定向页面
            if(ChatUtils.isHttpUrl(redirectUrl)){
                CommonEvent event = new CommonEvent();
                event.setType(CommonEvent.TYPE_LOAD_URL);
                Map<String, Object> params = new HashMap<>();
                params.put("redirectUrl", redirectUrl);
                event.setParams(params);
                EventBus.getDefault().post(event);
            }else {
                EventBus.getDefault().post(new CommonEvent(CommonEvent.TYPE_RELOAD_ORIGIN_URL));
                if (reloadOnResume) {
                    EventBus.getDefault().post(CommonEvent.newReloadEvent(false));
                }
            }
            // Tells the caller the login succeeded before closing. A failed login keeps the screen
            // open and only shows a toast.
            setResult(RESULT_OK);
            finish();
        }else {
            showShortToast(getString(R.string.login_fail) + ":" + msg);
        }
    }


    @Override
    public UserInfoUpdateView createPresenter() {
        return new LoginPresenter();
    }
}
