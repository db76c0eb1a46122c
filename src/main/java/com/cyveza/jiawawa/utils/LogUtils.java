/*
 * Helpers that write messages to the Android log at debug, info or error level, and report whether
 * the running app carries the debuggable flag. Each message goes through String.valueOf, so a null
 * message is logged as the text "null". logDefault always uses the fixed tag below.
 */
package com.cyveza.jiawawa.utils;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.cyveza.jiawawa.MainApplication;

/**
 * Thin wrappers over android.util.Log.
 */
public class LogUtils {

    private static final String TAG = "jiawawa";

    public static boolean isDebuggable() {
        return (MainApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logDefault(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
