package app.ui.base;

import android.content.Intent;
import android.view.View;

import c.i.a.t;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.view.mine.MemberInfoActivity;

/**
 * Handles the close view and the add-member view of the member selection dialog.
 */
class AddMemberClickListener implements t {
    final BaseActivity activity;

    AddMemberClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.i.a.g_2 dialogInterface, View viewDialog) {
        switch (viewDialog.getId()) {
            case R.id.iv_close:
                activity.dismissMemberDialog();
                break;
            case R.id.ll_add_member:
                Intent intent = new Intent(activity, MemberInfoActivity.class);
                intent.putExtra("isModify", false);
                activity.startActivity(intent);
                // The member dialog is dismissed only after MemberInfoActivity has been started,
                // and isModify is passed as false.
                activity.dismissMemberDialog();
                break;
            default:
                break;
        }
    }
}
