package app.debug;

import android.util.Log;

/**
 * Debug log of the http helpers.
 */
public class Debug {
    public static void logException(Exception e) {
        Log.e("Debug", e.getMessage(), e);
    }
}
