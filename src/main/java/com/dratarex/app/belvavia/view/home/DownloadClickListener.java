package com.dratarex.app.belvavia.view.home;

import android.content.Context;
import android.view.View;

import com.dratarex.app.belvavia.bean.VersionInfo;
import com.dratarex.app.belvavia.utils.ApplicationUtils;

/**
 * Starts the update download straight from UpdateDialog after hiding its network-status layout;
 * unlike VersionCheckClickListener, it checks neither connectivity nor Wi-Fi.
 */
class DownloadClickListener implements View.OnClickListener {
  final UpdateDialog dialog;

  final Context context;

  final VersionInfo info;

  DownloadClickListener(UpdateDialog dialog, Context context, VersionInfo info) {
    this.dialog = dialog;
    this.context = context;
    this.info = info;
  }

  @Override
  public void onClick(View v) {
    dialog.networkStatusLayout.setVisibility(View.GONE);
    // The download service is looked up by class name, and if it is already running the click does
    // nothing, so a second download never starts.
    if (!ApplicationUtils.isServiceRunning(context.getApplicationContext(), "com.dratarex.app.belvavia.service.UpdateDownloadService")) {
      dialog.startDownload(context, info.getDownUrl());
    }
  }
}
