/*
 * Supplies SimpleDateFormat patterns in Locale.CHINA and turns a count of seconds into a readable
 * duration. Every unit word in the duration comes from string resources through the application
 * instance. Each getter builds a new formatter, so callers never share one SimpleDateFormat, which
 * is not thread-safe.
 */
package com.dratarex.app.belvavia.utils;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static SimpleDateFormat getDateTimeFormat(){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    public static SimpleDateFormat getMinuteFormat(){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    }

    public static SimpleDateFormat getShortDateTimeFormat(){
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    }

    public static SimpleDateFormat getDateFormat(){
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    /**
     * The comparison is strict, so dates exactly millis apart give false; the order of the two
     * dates does not matter.
     */
    public static boolean isWithinMillis(Date date1, Date date2, long millis) {
        long diff = Math.abs(date1.getTime() - date2.getTime());
        return diff < millis;
    }

    /**
     * Below 60 seconds the result is seconds only, and zero or negative input also lands there.
     * Below an hour it is minutes plus any seconds. From an hour up it is hours plus any nonzero
     * minutes and seconds. minute_unit ends a result, while minute_unit2 is used when seconds
     * follow. Example: 125 gives 2 + minute_unit2 + 5 + second_unit.
     */
    public static String formatDuration(int seconds){
        int minutes = seconds / 60;
        if (minutes < 1) return seconds + MyApplication.getInstance().getString(R.string.second_unit);
        int hours = seconds / 3600;
        if (hours < 1) {
            int ss = seconds % 60;
            if (ss == 0) return minutes + MyApplication.getInstance().getString(R.string.minute_unit);
            return minutes + MyApplication.getInstance().getString(R.string.minute_unit2) + ss + MyApplication.getInstance().getString(R.string.second_unit);
        }
        int mod = seconds % 3600;
        if (mod == 0) return hours + MyApplication.getInstance().getString(R.string.hour_unit);
        // min holds the leftover seconds, not minutes. Example: 3720 gives hours 1, mod 120 and
        // min 0, so the result is 1 + hour_unit + 2 + minute_unit. 3725 gives min 5 and minute 2,
        // so it returns hour + 2 + minute_unit2 + 5 + second_unit.
        int min = seconds % 60;
        if (min == 0){
            String hour = hours + MyApplication.getInstance().getString(R.string.hour_unit);
            int minute = mod / 60;
            String minu = minute + MyApplication.getInstance().getString(R.string.minute_unit);
            if (minute == 0) return hour;
            return hour + minu;
        }
        String hour = hours + MyApplication.getInstance().getString(R.string.hour_unit);
        int minute = mod / 60;
        String minu = minute + MyApplication.getInstance().getString(R.string.minute_unit2);
        String s = min + MyApplication.getInstance().getString(R.string.second_unit);
        if (minute == 0) return hour + s;
        return hour + minu + s;
    }

}
