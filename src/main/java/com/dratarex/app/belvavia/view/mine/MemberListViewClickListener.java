/*
 * Forwards debounced clicks on a member list view to MemberListActivity.onViewClicked, passing the
 * view so the activity can switch on its id.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberListViewClickListener extends DebouncingOnClickListener {
    final MemberListActivity_ViewBinding binding;
    final MemberListActivity activity;

    MemberListViewClickListener(MemberListActivity_ViewBinding binding, MemberListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
