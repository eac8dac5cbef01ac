/*
 * When run, asks SignDoctorActivity's presenter to load the disease list.
 */
package com.dratarex.app.belvavia.view.mine;

import app.mine.presenter.SignDoctorPresenter;

class SignDoctorUnbindRunnable implements Runnable {
    final SignDoctorActivity activity;

    SignDoctorUnbindRunnable(SignDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.presenter.loadDiseases();
    }
}
