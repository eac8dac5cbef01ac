/*
 * Confirming opens WebViewActivity on HospitalUrlBuilder.WEB_PAGE_URL, with 0 as the third
 * argument, from the lecture detail activity. Cancel runs nothing.
 */
package com.dratarex.app.belvavia.view.lecture;

import app.config.HospitalUrlBuilder;
import app.ui.dialog.ConfirmCancelDialog;
import com.dratarex.app.belvavia.view.web.WebViewActivity;

class LectureDetailWebViewDialogListener implements ConfirmCancelDialog.ConfirmCancelDialogListener {
  final LectureDetailActivity activity;

  LectureDetailWebViewDialogListener(LectureDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    WebViewActivity.start(activity, HospitalUrlBuilder.WEB_PAGE_URL, 0);
  }

  @Override
  public void onCancel() {
  }
}
