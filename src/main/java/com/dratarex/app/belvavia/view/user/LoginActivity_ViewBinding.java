/*
 * Looks up every view that LoginActivity uses and stores it in the activity's fields. Each of the
 * four clickable views (login, find-password, register and back) gets its own listener object
 * holding this binding and the activity. unbind nulls all those fields and detaches the listeners.
 * The lookups are required, so a missing or mistyped id makes construction throw.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.view.customeview.ScrollerRelativeLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw IllegalStateException.
   */
  private LoginActivity target;
    /**
     * Each clickable view is kept only so unbind can clear its listener.
     */
    private View loginView;
    private View findPwdView;
    private View registerView;
    private View backView;

  public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
    target = loginActivity;
        loginActivity.etUsername = Utils.findRequiredViewAsType(view, R.id.et_username, "field 'etUsername'", EditText.class);
        loginActivity.etPassword = Utils.findRequiredViewAsType(view, R.id.et_password, "field 'etPassword'", EditText.class);
        View loginButton = Utils.findRequiredView(view, R.id.btn_login_loginer, "field 'btnLogin' and method 'onViewClicked'");
        // btn_login_loginer is both the btnLogin field and a click source. It is found once and
        // then cast to RelativeLayout for the field.
        loginActivity.btnLogin = Utils.castView(loginButton, R.id.btn_login_loginer, "field 'btnLogin'", RelativeLayout.class);
        loginView = loginButton;
    loginButton.setOnClickListener(new LoginViewClickOne(this, loginActivity));
        loginActivity.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        loginActivity.bgTop = Utils.findRequiredViewAsType(view, R.id.bg_top, "field 'bgTop'", ImageView.class);
        // rl_scroller must be a ScrollerRelativeLayout, because the activity calls hide, show and
        // setScrollDistance on it.
        loginActivity.mScrollerLayout = Utils.findRequiredViewAsType(view, R.id.rl_scroller, "field 'mScrollerLayout'", ScrollerRelativeLayout.class);
        loginActivity.mRootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'mRootLayout'", RelativeLayout.class);
        loginActivity.tvCaption = Utils.findRequiredViewAsType(view, R.id.tv_caption, "field 'tvCaption'", TextView.class);
        View findPwdButton = Utils.findRequiredView(view, R.id.btn_findpwd, "method 'onViewClicked'");
        findPwdView = findPwdButton;
    findPwdButton.setOnClickListener(new LoginViewClickTwo(this, loginActivity));
        View registerButton = Utils.findRequiredView(view, R.id.btn_login_register, "method 'onViewClicked'");
        registerView = registerButton;
    registerButton.setOnClickListener(new LoginViewClickThree(this, loginActivity));
        View backButton = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        backView = backButton;
    backButton.setOnClickListener(new LoginViewClickFour(this, loginActivity));
    }

  @Override
  public void unbind() {
    // Copies and clears target before anything else, so a repeated unbind fails fast rather than
    // touching nulled fields.
    LoginActivity loginActivity = target;
    if (loginActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
        loginActivity.etUsername = null;
        loginActivity.etPassword = null;
        loginActivity.btnLogin = null;
        loginActivity.titleBar = null;
        loginActivity.bgTop = null;
        loginActivity.mScrollerLayout = null;
        loginActivity.mRootLayout = null;
        loginActivity.tvCaption = null;
        // Removing the listeners stops the views from holding listener objects that reference the
        // activity.
        loginView.setOnClickListener(null);
        loginView = null;
        findPwdView.setOnClickListener(null);
        findPwdView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
