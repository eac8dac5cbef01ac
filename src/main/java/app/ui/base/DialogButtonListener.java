package app.ui.base;

import android.view.View;

import com.orhanobut.dialogplus.OnClickListener;

import com.dratarex.app.belvavia.R;

/**
 * Maps common-dialog button ids to activity.dialogCallback: btn_ok goes to onNeutral, btn_negative
 * to onNegative, btn_positive to onPositive.
 */
class DialogButtonListener implements OnClickListener {
    final BaseActivity activity;

    DialogButtonListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(com.orhanobut.dialogplus.DialogPlus dialogInterface, View viewDialog) {
        // With no callback the click is ignored, and dismiss() is not called on commonDialog.
        if (activity.dialogCallback == null) {
            return;
        }
        switch (viewDialog.getId()) {
            case R.id.btn_ok:
                // dismiss() runs before the callback, because a callback that opens another common
                // dialog replaces commonDialog.
                activity.commonDialog.dismiss();
                activity.dialogCallback.onNeutral();
                break;
            case R.id.btn_negative:
                activity.commonDialog.dismiss();
                activity.dialogCallback.onNegative();
                break;
            case R.id.btn_positive:
                activity.commonDialog.dismiss();
                activity.dialogCallback.onPositive();
                break;
            default:
                break;
        }
    }
}
