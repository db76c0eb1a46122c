package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Plain stand-in of Bugly's crash reporting (the real one installs a handler that kills the test JVM
 * and reports to Bugly's servers): it takes the calls and installs no handler.
 */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    }

    public static void setUserId(Context context, String userId) {
    }

    public static class UserStrategy {

        public UserStrategy(Context context) {
        }

        public synchronized UserStrategy setAppChannel(String appChannel) {
            return this;
        }
    }
}
