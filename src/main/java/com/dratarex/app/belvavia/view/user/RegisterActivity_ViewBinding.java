/*
 * Binds RegisterActivity's fields to views found under the given root view and routes clicks on
 * four views to target.onViewClicked, following ButterKnife's generated binding pattern. The four
 * clickable views are kept so unbind() can detach their listeners. unbind() also nulls every bound
 * field and may run only once.
 */
package com.dratarex.app.belvavia.view.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.view.customeview.HandlerButton;
import com.dratarex.app.belvavia.view.customeview.ScrollerRelativeLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(). Null marks a binding that has already been
     * released.
     */
    private RegisterActivity target;

    private View viewGetCode;
    private View viewRegister;
    private View viewAgreement;
    private View viewBack;

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup throws an exception naming the field when the id is missing or
        // the view has another type. Layout changes must keep these ids and types.
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
        target.bgTop = Utils.findRequiredViewAsType(source, R.id.bg_top, "field 'bgTop'", ImageView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
        // The get-code view is both a field and a click source, so it is looked up once, cast to
        // HandlerButton and kept for unbind().
        view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'handlerButton' and method 'onViewClicked'");
        target.handlerButton = Utils.castView(view, R.id.btn_getcode, "field 'handlerButton'", HandlerButton.class);
        viewGetCode = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the first has been
        // handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", RelativeLayout.class);
        target.mScrollerLayout = Utils.findRequiredViewAsType(source, R.id.rl_scroller, "field 'mScrollerLayout'", ScrollerRelativeLayout.class);
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mRootLayout'", LinearLayout.class);
        // The agreement and back views are only click sources, so no activity field holds them.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
        viewAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind() throws instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before anything else, so the check above catches any later call.
        this.target = null;

        target.etTel = null;
        target.tvCaption = null;
        target.bgTop = null;
        target.etPassword = null;
        target.etImgCode = null;
        target.etCode = null;
        target.cbAgreement = null;
        target.handlerButton = null;
        target.btnRegister = null;
        target.titleBar = null;
        target.mScrollerLayout = null;
        target.mRootLayout = null;

        // The anonymous listeners capture target, so removing them drops those references to the
        // activity.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
