package com.tencent.rtmp;

/**
 * Stand-in of the live player's global settings: console logging and log level, taken and unused.
 */
public class TXLiveBase {

    public static void setConsoleEnabled(boolean enabled) {
    }

    public static void setLogLevel(int level) {
    }
}
