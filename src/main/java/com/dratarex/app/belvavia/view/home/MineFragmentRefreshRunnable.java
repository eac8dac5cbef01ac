/*
 * When run, asks the fragment's presenter to reload the account info; the presenter must already
 * be set by the time this runs.
 */
package com.dratarex.app.belvavia.view.home;

import app.mine.presenter.MinePresenter;

class MineFragmentRefreshRunnable implements Runnable {
    final MineFragment fragment;

    MineFragmentRefreshRunnable(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.presenter.getAccountInfo();
    }
}
