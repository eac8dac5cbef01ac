package app.ui.base;

import android.view.View;

import c.i.a.t;

import com.dratarex.app.belvavia.R;

/**
 * Maps common-dialog button ids to activity.dialogCallback: btn_ok goes to onNeutral, btn_negative
 * to onNegative, btn_positive to onPositive.
 */
class DialogButtonListener implements t {
    final BaseActivity activity;

    DialogButtonListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.i.a.g_2 dialogInterface, View viewDialog) {
        // With no callback the click is ignored, and a() is not called on commonDialog.
        if (activity.dialogCallback == null) {
            return;
        }
        switch (viewDialog.getId()) {
            case R.id.btn_ok:
                // a() runs before the callback, because a callback that opens another common
                // dialog replaces commonDialog.
                activity.commonDialog.a();
                activity.dialogCallback.onNeutral();
                break;
            case R.id.btn_negative:
                activity.commonDialog.a();
                activity.dialogCallback.onNegative();
                break;
            case R.id.btn_positive:
                activity.commonDialog.a();
                activity.dialogCallback.onPositive();
                break;
            default:
                break;
        }
    }
}
