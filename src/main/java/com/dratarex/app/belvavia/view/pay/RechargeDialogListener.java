/*
 * Handles the yun bean recharge prompt from PayActivity. Confirming sets the shared
 * MyApplication.areaChanged flag, which handleRechargeResult reads later, and opens
 * WebViewActivity on HospitalUrlBuilder.WEB_PAGE_URL. Cancelling does nothing.
 */
package com.dratarex.app.belvavia.view.pay;

import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.view.web.WebViewActivity;

import app.config.HospitalUrlBuilder;
import app.ui.dialog.ConfirmCancelDialog;

class RechargeDialogListener implements ConfirmCancelDialog.ConfirmCancelDialogListener {

    final PayActivity activity;

    RechargeDialogListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        MyApplication.areaChanged = true;
        WebViewActivity.start(activity, HospitalUrlBuilder.WEB_PAGE_URL, 0);
    }

    @Override
    public void onCancel() {

    }
}
