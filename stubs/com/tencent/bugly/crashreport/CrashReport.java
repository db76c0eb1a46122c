package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Plain stand-in of Bugly's crash reporting (the real one installs a handler that kills the test JVM
 * and reports to Bugly's servers): it keeps the values it is handed and installs no handler.
 */
public class CrashReport {

    private static String appId;

    private static boolean debug;

    private static UserStrategy strategy;

    private static String userId;

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
        CrashReport.strategy = strategy;
    }

    public static void setUserId(Context context, String userId) {
        CrashReport.userId = userId;
    }

    public static class UserStrategy {

        private String appChannel;

        public UserStrategy(Context context) {
        }

        public synchronized UserStrategy setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }
    }
}
