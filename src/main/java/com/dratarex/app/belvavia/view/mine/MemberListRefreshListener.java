/*
 * Reloads the member list through MemberListActivity when the user pulls to refresh; the
 * activity's load-result handler stops the spinner.
 */
package com.dratarex.app.belvavia.view.mine;

import android.support.v4.widget.SwipeRefreshLayout;

class MemberListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final MemberListActivity activity;

  MemberListRefreshListener(MemberListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.loadMembers();
  }
}
