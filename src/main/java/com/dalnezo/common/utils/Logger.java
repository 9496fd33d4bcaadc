/*
 * Passes info and debug messages to android.util.Log at the matching priority, with the caller's
 * tag unchanged.
 */
package com.dalnezo.common.utils;

import android.util.Log;

/**
 * Writes the app's log lines to the Android log.
 */
public class Logger {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
