/*
 * Wires the find-password layout into FindPasswordActivity's view fields. Clicks on the get-code,
 * main action and back views are routed to listener objects holding this binding and the activity.
 * unbind reverses all of it. Every lookup is required and throws if an id is missing or has the
 * wrong type, so the layout must contain all eight ids.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.view.customeview.HandlerButton;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private FindPasswordActivity target;
    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View getCodeView;
    private View optView;
    private View backView;

  public FindPasswordActivity_ViewBinding(FindPasswordActivity findPasswordActivity, View view) {
    target = findPasswordActivity;
        findPasswordActivity.tvCaption = Utils.findRequiredViewAsType(view, R.id.tv_caption, "field 'tvCaption'", TextView.class);
        findPasswordActivity.etTel = Utils.findRequiredViewAsType(view, R.id.et_tel, "field 'etTel'", EditText.class);
        findPasswordActivity.etCode = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'etCode'", EditText.class);
        findPasswordActivity.etPwd = Utils.findRequiredViewAsType(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
        findPasswordActivity.etRepeatPwd = Utils.findRequiredViewAsType(view, R.id.et_repwd, "field 'etRepeatPwd'", EditText.class);
        View getCodeButton = Utils.findRequiredView(view, R.id.btn_getcode, "field 'btnGetCode' and method 'onViewClicked'");
        // btn_getcode is both a HandlerButton field and a click source. It is looked up once and
        // then cast for the field.
        findPasswordActivity.btnGetCode = Utils.castView(getCodeButton, R.id.btn_getcode, "field 'btnGetCode'", HandlerButton.class);
        getCodeView = getCodeButton;
    getCodeButton.setOnClickListener(new FindPasswordViewClickOne(this, findPasswordActivity));
        findPasswordActivity.llStep1 = Utils.findRequiredViewAsType(view, R.id.ll_step1, "field 'llStep1'", LinearLayout.class);
        findPasswordActivity.llStep2 = Utils.findRequiredViewAsType(view, R.id.ll_step2, "field 'llStep2'", LinearLayout.class);
        View optButton = Utils.findRequiredView(view, R.id.btn_opt, "method 'onViewClicked'");
        optView = optButton;
    optButton.setOnClickListener(new FindPasswordViewClickTwo(this, findPasswordActivity));
        View backButton = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        backView = backButton;
    // Back gets its own instance of the listener class used for btn_opt.
    backButton.setOnClickListener(new FindPasswordViewClickTwo(this, findPasswordActivity));
    }

  /**
   * Clears target first, so a repeated call throws instead of nulling fields twice. It then nulls
   * every view field in the activity and detaches the three click listeners.
   */
  @Override
  public void unbind() {
    FindPasswordActivity findPasswordActivity = target;
    if (findPasswordActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
        findPasswordActivity.tvCaption = null;
        findPasswordActivity.etTel = null;
        findPasswordActivity.etCode = null;
        findPasswordActivity.etPwd = null;
        findPasswordActivity.etRepeatPwd = null;
        findPasswordActivity.btnGetCode = null;
        findPasswordActivity.llStep1 = null;
        findPasswordActivity.llStep2 = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        optView.setOnClickListener(null);
        optView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
