package com.dratarex.app.belvavia.view.home;

import app.presenter2.WelcomePresenter;
import com.dratarex.app.belvavia.utils.ApplicationUtils;

class WelcomeSetupRunnable implements Runnable {

    final WelcomeActivity welcomeActivity;

    WelcomeSetupRunnable(WelcomeActivity at) {
        welcomeActivity = at;
    }

    /**
     * Requests gateway info for the installed version code through the presenter, cast to
     * WelcomePresenter.
     */
    @Override
    public void run() {
        welcomeActivity.presenter.getGateWayInfo(
                0, 0, ApplicationUtils.getVersionCode(welcomeActivity), 1
        );
    }
}
