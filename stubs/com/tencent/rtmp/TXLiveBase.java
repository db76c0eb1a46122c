package com.tencent.rtmp;

/**
 * Stand-in of the live player's global settings: console logging and log level.
 */
public class TXLiveBase {
    static boolean consoleEnabled;
    static int logLevel;

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
