/*
 * When run, restarts location in WebViewActivity; retryLocate posts it with a 500 ms delay.
 */
package com.dratarex.app.belvavia.view.web;

class DelayedLocateTask implements Runnable {
    final WebViewActivity activity;

    DelayedLocateTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startLocation();
    }
}
