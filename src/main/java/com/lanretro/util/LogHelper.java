/*
 * Passes error and warning messages with their tag straight to Android's Log.e and Log.w and adds
 * nothing.
 */
package com.lanretro.util;

import android.util.Log;

/**
 * Log calls for errors and warnings, which are always written.
 */
public class LogHelper {

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
