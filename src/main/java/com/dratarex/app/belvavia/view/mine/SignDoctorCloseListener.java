/*
 * Handles clicks inside a DialogPlus dialog of SignDoctorActivity. A click on the iv_close view
 * dismisses the dialog through the activity, and clicks on any other view are ignored.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import com.dratarex.app.belvavia.R;

/**
 * 关闭按钮的监听器
 */
class SignDoctorCloseListener implements com.orhanobut.dialogplus.OnClickListener {

    final SignDoctorActivity activity;

    SignDoctorCloseListener(SignDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(com.orhanobut.dialogplus.DialogPlus dialog, View view) {
        if (view.getId() == R.id.iv_close) {
            activity.dismissAdapterDialog();
        }
    }
}
