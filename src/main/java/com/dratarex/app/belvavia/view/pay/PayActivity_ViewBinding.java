/*
 * Connects PayActivity to its layout. The constructor looks up each required view, stores it in
 * the activity's fields, and hooks six clickable views to debouncing listeners that all call
 * onViewClicked. This class keeps its own references to those views so that unbind can detach the
 * listeners; unbind also clears the activity's fields and works only once.
 */
package com.dratarex.app.belvavia.view.pay;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class PayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs; null marks the binding as already cleared.
     */
    private PayActivity target;

    /**
     * Held only so unbind can remove the listeners. iv_back and btn_confirm_and_pay have no field
     * in the activity.
     */
    private View zhifubaoView;
    private View weChatView;
    private View yunBeanView;
    private View backView;
    private View creditView;
    private View confirmView;

    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
        target.tvPaySubject = Utils.findRequiredViewAsType(source, R.id.tv_pay_subject, "field 'tvPaySubject'", TextView.class);
        target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tvPayNumber'", TextView.class);
        // Lookup and cast are split so the same view can be stored in a field and also given a
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_pay_zhifubao, "field 'rlPayZhifubao' and method 'onViewClicked'");
        target.rlPayZhifubao = Utils.castView(view, R.id.rl_pay_zhifubao, "field 'rlPayZhifubao'", RelativeLayout.class);
        zhifubaoView = view;
        view.setOnClickListener(new PayZhifubaoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_pay_we_chat, "field 'rlPayWeChat' and method 'onViewClicked'");
        target.rlPayWeChat = Utils.castView(view, R.id.rl_pay_we_chat, "field 'rlPayWeChat'", RelativeLayout.class);
        weChatView = view;
        view.setOnClickListener(new PayWeChatClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_pay_yun_bean, "field 'rlPayYunBean' and method 'onViewClicked'");
        target.rlPayYunBean = Utils.castView(view, R.id.rl_pay_yun_bean, "field 'rlPayYunBean'", RelativeLayout.class);
        yunBeanView = view;
        view.setOnClickListener(new PayYunBeanClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_pay_credit, "field 'rlPayCredit' and method 'onViewClicked'");
        target.rlPayCredit = Utils.castView(view, R.id.rl_pay_credit, "field 'rlPayCredit'", RelativeLayout.class);
        creditView = view;
        view.setOnClickListener(new PayViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new PayViewClickListenerSecond(this, target));
        view = Utils.findRequiredView(source, R.id.btn_confirm_and_pay, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new PayViewClickListenerThird(this, target));
    }

    @Override
    public void unbind() {
        PayActivity target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCaption = null;
        target.tvPaySubject = null;
        target.tvPayNumber = null;
        target.rlPayZhifubao = null;
        target.rlPayWeChat = null;
        target.rlPayYunBean = null;
        target.rlPayCredit = null;

        zhifubaoView.setOnClickListener(null);
        zhifubaoView = null;
        weChatView.setOnClickListener(null);
        weChatView = null;
        yunBeanView.setOnClickListener(null);
        yunBeanView = null;
        creditView.setOnClickListener(null);
        creditView = null;
        backView.setOnClickListener(null);
        backView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
