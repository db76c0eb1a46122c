package com.umeng.commonsdk;

import android.content.Context;

/**
 * Plain stand-in of Umeng's base library setup (the real class fails with VerifyError under
 * Robolectric and would reach Umeng's servers): it keeps the app key and channel it is handed.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static String sAppkey;

    public static String sChannel;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        sAppkey = appkey;
        sChannel = channel;
    }
}
