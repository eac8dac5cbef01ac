package app.upnp.util;

import android.util.Log;

/**
 * Debug log of the casting classes.
 */
public class UpnpLog {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
