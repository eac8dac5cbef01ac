/*
 * When run, asks SignDoctorActivity's presenter to load the sign members for the activity's
 * userId.
 */
package com.dratarex.app.belvavia.view.mine;

import app.mine.presenter.SignDoctorPresenter;

class SignDoctorBindRunnable implements Runnable {
    final SignDoctorActivity activity;

    SignDoctorBindRunnable(SignDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.presenter.loadSignMembers(activity.userId);
    }
}
