package com.facebook.stetho;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the unserved Stetho debug bridge: a plain stand-in that opens no debug connection.
 * It only logs that it was initialized.
 */
public class Stetho {

    private static final String TAG = "Stetho";

    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
        Log.i(TAG, "initialized (stand-in: no debug bridge is opened)");
    }
}
