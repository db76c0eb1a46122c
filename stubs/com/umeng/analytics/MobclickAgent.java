package com.umeng.analytics;

import android.content.Context;

/**
 * Plain stand-in of Umeng's analytics (the real class fails with VerifyError under Robolectric, and
 * no traffic may leave the machine): page and event statistics go nowhere.
 */
public class MobclickAgent {

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
