/*
 * Leaves the guide screen by starting WelcomeActivity and then finishing GuideActivity, so going
 * back from the welcome screen does not return to the guide.
 */
package com.dratarex.app.belvavia.view.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class GuideToWelcomeClickListener implements View.OnClickListener {
  final GuideActivity activity;

  GuideToWelcomeClickListener(GuideActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Activity context = activity;
    context.startActivity(new Intent(context, WelcomeActivity.class));
    activity.finish();
  }
}
