/*
 * Debug logging that stays silent until initialize() is called; after that, every log call goes to
 * Log.d.
 */
package com.prisatix.android;

import android.util.Log;

public final class Logger {
    private static boolean enabled = false;

    private Logger() { }

    public static void initialize() {
        enabled = true;
    }

    public static void log(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
