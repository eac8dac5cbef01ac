/*
 * Starts the update download from UpdateDialog only after a network check: with no network it
 * briefly shows an error, on a network without Wi-Fi it shows the network-status layout instead,
 * and on Wi-Fi it downloads. If the download service is already running, a click does nothing.
 */
package com.dratarex.app.belvavia.view.home;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.dratarex.app.belvavia.bean.VersionInfo;
import com.dratarex.app.belvavia.utils.ApplicationUtils;
import com.dratarex.app.belvavia.utils.NetworkUtil;

class VersionCheckClickListener implements View.OnClickListener {
  final UpdateDialog dialog;

  final Context context;

  final VersionInfo info;

  VersionCheckClickListener(UpdateDialog dialog, Context context, VersionInfo info) {
    this.dialog = dialog;
    this.context = context;
    this.info = info;
  }

  @Override
  public void onClick(View v) {
    dialog.networkStatusLayout.setVisibility(View.GONE);
    if (!ApplicationUtils.isServiceRunning(context.getApplicationContext(), "com.dratarex.app.belvavia.service.UpdateDownloadService")) {
      if (!NetworkUtil.isNetworkAvailable(context)) {
        dialog.networkErrorText.setVisibility(View.VISIBLE);
        // HideLoadingRunnable clears the error text 2000 ms later; the no-argument Handler is tied
        // to the calling thread's looper, which here is the UI thread that handles the click.
        new Handler().postDelayed(new HideLoadingRunnable(this), 2000);
        return;
      }

      if (!NetworkUtil.isWifiConnected(context)) {
        dialog.networkStatusLayout.setVisibility(View.VISIBLE);
        return;
      }
      dialog.startDownload(context, info.getDownUrl());
    }
  }
}
