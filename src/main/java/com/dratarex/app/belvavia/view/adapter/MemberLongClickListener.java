/*
 * Forwards a long press on a member row to the MemberListAdapter's listener, together with the
 * member captured at construction.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;

import com.dratarex.app.belvavia.bean.Member;

class MemberLongClickListener implements View.OnLongClickListener {
    final MemberListAdapter adapter;
    final Member member;

    MemberLongClickListener(MemberListAdapter adapter, Member member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.listener.onMemberLongClick(member);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
