/*
 * Asks the activity's presenter to load a doctor, using the activity's doctorId as it stands when
 * run() executes rather than when the runnable is built.
 */
package com.dratarex.app.belvavia.view.advisory;

import app.advisory.chat.PicTextAdvisoryPresenter;

class PicTextRunnable implements Runnable {
    final PicTextAdvisoryActivity activity;

    PicTextRunnable(final PicTextAdvisoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.presenter.loadDoctor(activity.doctorId);
    }
}
