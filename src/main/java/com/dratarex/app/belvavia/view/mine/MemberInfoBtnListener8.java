/*
 * Delivers a debounced click on a member info view to MemberInfoActivity.onViewClicked, which
 * decides the action by view id.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

class MemberInfoBtnListener8 extends butterknife.internal.DebouncingOnClickListener {

  final MemberInfoActivity_ViewBinding binding;
  final MemberInfoActivity activity;

  MemberInfoBtnListener8(MemberInfoActivity_ViewBinding binding, MemberInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
