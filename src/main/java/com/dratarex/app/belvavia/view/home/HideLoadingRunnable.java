/*
 * Hides the network error text of the listener's dialog; VersionCheckClickListener posts it 2000
 * ms after it shows that text for a missing network.
 */
package com.dratarex.app.belvavia.view.home;

import android.view.View;

class HideLoadingRunnable implements Runnable {
  final VersionCheckClickListener host;

  HideLoadingRunnable(VersionCheckClickListener host) {
    this.host = host;
  }

  @Override
  public void run() {
    host.dialog.networkErrorText.setVisibility(View.GONE);
  }
}
