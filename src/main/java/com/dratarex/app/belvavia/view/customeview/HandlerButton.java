/*
 * Button that locks itself during a countdown. startCountdown disables it and starts a
 * CountDownHelper, which runs 60 seconds by default, ticks every second and is given a
 * CountdownListener built with this button. stopCountdown cancels the timer and restores the
 * enabled state, text and text colour captured in the constructor.
 */
package com.dratarex.app.belvavia.view.customeview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.dratarex.app.belvavia.utils.CountDownHelper;

/**
 * @desc button
 */

public class HandlerButton extends android.support.v7.widget.AppCompatButton {

    private CountDownHelper countDownTimer;
    private int durationMillis = 60000;
    private ColorStateList defaultTextColors;//默认字体颜色
    private String defaultText;//默认文字

    public HandlerButton(Context context) {
        this(context, null);
    }

    public HandlerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandlerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These are captured once, after the superclass has applied the XML attributes, so
        // stopCountdown reverts to the XML text and colours rather than to any set later.
        defaultTextColors = this.getTextColors();
        defaultText = getText().toString();
        createTimer();
    }

    /**
     * 创建计时器
     */
    private void createTimer(){
        countDownTimer = new CountDownHelper(durationMillis, 1000, new CountdownListener(this));
    }

    /**
     * 开始计数
     */
    public void startCountdown(){
        this.setEnabled(false);
        countDownTimer.start();
    }

    /**
     * 停止计数
     */
    public void stopCountdown(){
        countDownTimer.cancel();
        this.setEnabled(true);
        this.setText(defaultText);
        this.setTextColor(defaultTextColors);
    }

    /**
     * 设置计时时间
     */
    public void setHandlerTime(int time){
        durationMillis = time;
        createTimer();
    }
}
