/*
 * Forwards a tap on a member row to the MemberListAdapter's listener, together with the member
 * captured at construction.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;

import com.dratarex.app.belvavia.bean.Member;

class MemberClickListener implements View.OnClickListener {
    final MemberListAdapter adapter;
    final Member member;

    MemberClickListener(MemberListAdapter adapter, Member member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onMemberClick(member);
    }
}
