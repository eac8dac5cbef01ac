/*
 * Keeps BodyCheckActivity's scanner image moving by restarting it with downAnimation whenever the
 * animation this listener watches ends. Start and repeat events are ignored.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.animation.Animation;

class BodyCheckAnimationListener implements Animation.AnimationListener {
  final BodyCheckActivity activity;

  BodyCheckAnimationListener(BodyCheckActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // Restart the scanner with the downward animation once the current one ends
    if (activity.ivScanner != null) {
      activity.ivScanner.startAnimation(activity.downAnimation);
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
