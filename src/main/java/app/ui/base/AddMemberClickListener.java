/*
 * Handles clicks inside the member selection dialog that BaseActivity opens. The close view only
 * dismisses that dialog. The add-member view opens MemberInfoActivity with isModify set to false
 * and then dismisses it. Other view ids are ignored.
 */
package app.ui.base;

import android.content.Intent;
import android.view.View;

import com.orhanobut.dialogplus.OnClickListener;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.view.mine.MemberInfoActivity;

class AddMemberClickListener implements OnClickListener {
    final BaseActivity activity;

    AddMemberClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(com.orhanobut.dialogplus.DialogPlus dialogInterface, View viewDialog) {
        switch (viewDialog.getId()) {
            case R.id.iv_close:
                activity.dismissMemberDialog();
                break;
            case R.id.ll_add_member:
                Intent intent = new Intent(activity, MemberInfoActivity.class);
                intent.putExtra("isModify", false);
                activity.startActivity(intent);
                // The dialog is dismissed after startActivity, so the picker is closed when the
                // user comes back.
                activity.dismissMemberDialog();
                break;
            default:
                break;
        }
    }
}
