/*
 * Shows a countdown on a HandlerButton. Each tick sets the text to the remaining seconds in red or
 * gray, and the finish callback calls the button's stopCountdown.
 */
package com.dratarex.app.belvavia.view.customeview;

import android.graphics.Color;

import com.dratarex.app.belvavia.utils.CountDownHelper;

class CountdownListener extends CountDownHelper.TickListener {
    final HandlerButton button;

    CountdownListener(HandlerButton button) {
        this.button = button;
    }

    @Override
    public void onCountdownFinished() {
        button.stopCountdown();
    }

    @Override
    public void onCountdownTick(int time, boolean isRed) {
        button.setText(time + "秒后重新获取");
        button.setTextColor(isRed ? Color.RED : Color.GRAY);
    }
}
