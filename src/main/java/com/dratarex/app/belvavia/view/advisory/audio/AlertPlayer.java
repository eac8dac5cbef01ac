/*
 * Plays the default notification sound, or a bundled beep when that URI lookup throws, then
 * vibrates for 200 milliseconds. Sound failures are only logged, so playAlert vibrates whether or
 * not the sound played.
 */
package com.dratarex.app.belvavia.view.advisory.audio;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.dratarex.app.belvavia.R;

public class AlertPlayer {

    public static void playAlert(Context context) {

        try {
            Uri alert;
            try {
                // 获取系统通知提示音
                alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            } catch (Exception e) {
                // Fallback: a resource URI naming the bundled raw beep inside this app's own
                // package.
                alert = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.beep);
            }
            // 播放声音
            Ringtone r = RingtoneManager.getRingtone(context, alert);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so a sound failure never skips the vibration.
        vibrate(context, 200);
    }

    /**
     * 设备震动
     */
    public static void vibrate(Context context, long t) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(t);
    }

}
