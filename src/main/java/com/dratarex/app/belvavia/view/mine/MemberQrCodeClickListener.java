/*
 * Calls MemberQrCodeActivity.onViewClicked for each click that passes the debounce. No view is
 * passed, so every view wired to this listener gets the same action.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberQrCodeClickListener extends DebouncingOnClickListener {
  final MemberQrCodeActivity_ViewBinding binding;

  final MemberQrCodeActivity activity;

  MemberQrCodeClickListener(MemberQrCodeActivity_ViewBinding binding, MemberQrCodeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked();
  }
}
