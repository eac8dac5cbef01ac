package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the unserved Baidu Mobstat statistics SDK: a plain stand-in that sends nothing. It
 * only logs that statistics were started.
 */
public class StatService {

    private static final String TAG = "StatService";

    private StatService() {
    }

    public static void start(Context context) {
        Log.i(TAG, "statistics started (stand-in: nothing is sent)");
    }

    public static void setDebugOn(boolean debugOn) {
        Log.i(TAG, "debug output " + (debugOn ? "on" : "off"));
    }
}
