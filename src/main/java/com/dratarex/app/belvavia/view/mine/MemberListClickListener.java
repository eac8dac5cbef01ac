/*
 * Forwards debounced clicks to MemberListActivity.onViewClicked along with the clicked view, which
 * lets the activity's single handler choose an action.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberListClickListener extends DebouncingOnClickListener {
  final MemberListActivity_ViewBinding binding;

  final MemberListActivity activity;

  MemberListClickListener(MemberListActivity_ViewBinding binding, MemberListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
