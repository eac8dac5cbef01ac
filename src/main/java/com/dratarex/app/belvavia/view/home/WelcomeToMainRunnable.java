/*
 * Moves from the welcome screen to MainActivity and finishes the welcome activity, so going back
 * does not return to it.
 */
package com.dratarex.app.belvavia.view.home;

import android.content.Intent;

class WelcomeToMainRunnable implements Runnable {
    final WelcomeActivity welcomeActivity;

    WelcomeToMainRunnable(WelcomeActivity at) {
        welcomeActivity = at;
    }

    @Override
    public void run() {
        welcomeActivity.startActivity(new Intent(welcomeActivity, MainActivity.class));
        welcomeActivity.finish();
    }
}
