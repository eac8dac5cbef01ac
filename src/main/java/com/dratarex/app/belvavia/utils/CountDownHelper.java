/*
 * Extends Android's CountDownTimer and forwards each tick and the finish to a TickListener, giving
 * the remaining time in whole seconds and flagging the final ten.
 */
package com.dratarex.app.belvavia.utils;

import android.os.CountDownTimer;

public class CountDownHelper extends CountDownTimer {

    private TickListener listener;

    public CountDownHelper(long millisInFuture, long countDownInterval, TickListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        if (listener != null) listener.onCountdownFinished();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 10999 ms gives count 10 and lastTenSeconds is already
        // true while up to 10.999 s remain.
        int count = (int)(millisUntilFinished/1000);
        boolean lastTenSeconds = (count <= 10);
        if (listener != null) listener.onCountdownTick(count, lastTenSeconds);
    }


    public static abstract class TickListener {
        public abstract void onCountdownTick(int count, boolean lastTenSeconds);
        public abstract void onCountdownFinished();
    }

}
