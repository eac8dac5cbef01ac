/*
 * Handles clicks inside MemberListActivity's member action dialog and works on that activity's
 * fields: selectedMember, presenter and the custom dialog. Delete closes the dialog and defers the
 * delete work. Set-default asks the presenter for the selected member's status, and cancel only
 * closes the dialog.
 */
package com.dratarex.app.belvavia.view.mine;

import android.os.Handler;
import android.view.View;

import com.dratarex.app.belvavia.R;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

class MemberDialogClickListener implements OnClickListener {

    final MemberListActivity activity;

    MemberDialogClickListener(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()) {

            case R.id.tv_delete_member: {
                activity.dismissCustomDialog();
                // The delete runnable runs on the UI thread's looper 500 ms after the dismiss
                // call. It is handed this listener, through which it can reach the activity.
                Handler handler = new Handler(activity.getMainLooper());
                handler.postDelayed(new DeleteMemberRunnable(this), 500);
            }
                break;

            case R.id.tv_set_default: {
                // With no selected member this click does nothing, and the dialog stays open.
                if (activity.selectedMember != null) {
                    activity.presenter
                            .loadMemberStatus(activity.selectedMember.getMemId());
                }
            }
                break;

            case R.id.tv_cancel: {
                activity.dismissCustomDialog();
            }
                break;

        }
    }

}
