/*
 * Wraps HospitalFragment.reloadWebView in a Runnable so that a reload can be posted and run later.
 */
package com.dratarex.app.belvavia.view.home;

class HospitalReloadRunnable implements Runnable {

    final HospitalFragment hospitalFragment;

    HospitalReloadRunnable(HospitalFragment f) {
        hospitalFragment = f;
    }

    @Override
    public void run() {
        hospitalFragment.reloadWebView();
    }
}
