/*
 * Writes messages to Android's log under one tag; String.valueOf turns a null message into the
 * text "null" instead of failing.
 */
package com.xmile.hongbao.utils;

import android.util.Log;

/** The app's logger. */
public final class AppLog {

    public static final String TAG = "hongbao";

    private AppLog() {
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
