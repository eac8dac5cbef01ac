/*
 * Swipe-refresh handler that asks the activity's presenter for page `activity.page` with size 10
 * and then advances that shared counter.
 */
package com.dratarex.app.belvavia.view.message;

import android.support.v4.widget.SwipeRefreshLayout;

class SystemMessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final SystemMessageActivity activity;


  SystemMessageRefreshListener(SystemMessageActivity activity) {
    this.activity = activity;
  }

  // pulling down loads the next page of messages
  @Override
  public void onRefresh() {
    activity.presenter.loadSystemMessages(activity.page++, 10);
  }
}
