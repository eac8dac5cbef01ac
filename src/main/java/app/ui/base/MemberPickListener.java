/*
 * Handles a tap on a member in the selection dialog. It passes the member at that position to the
 * callback, if there is one, and then closes the dialog.
 */
package app.ui.base;

import android.view.View;

import com.orhanobut.dialogplus.OnItemClickListener;

import com.dratarex.app.belvavia.bean.Member;

import java.util.List;

class MemberPickListener implements OnItemClickListener {
    final BaseActivity activity;
    final List members;
    final BaseActivity.MemberSelectedCallback callback;

    MemberPickListener(BaseActivity activity, List mems, BaseActivity.MemberSelectedCallback callback) {
        this.activity = activity;
        members = mems;
        this.callback = callback;
    }

    @Override
    public void onItemClick(com.orhanobut.dialogplus.DialogPlus dialog, Object item, View view, int position) {
        // 校验
        if (position < 0 || position >= members.size()) {
            return;
        }
        // 回调
        if (callback != null) {
            // List entries are cast to Member.
            callback.onMemberSelected((Member) members.get(position));
        }
        // 关闭选择框
        activity.dismissMemberDialog();
    }
}
