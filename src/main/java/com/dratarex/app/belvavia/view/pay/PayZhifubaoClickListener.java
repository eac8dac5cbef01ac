/*
 * Forwards a debounced click on the Alipay row to PayActivity.onViewClicked, which sets payType 0
 * and checks the Alipay icon.
 */
package com.dratarex.app.belvavia.view.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayZhifubaoClickListener extends DebouncingOnClickListener {

    final PayActivity_ViewBinding binding;
    final PayActivity activity;

    PayZhifubaoClickListener(PayActivity_ViewBinding binding, PayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
