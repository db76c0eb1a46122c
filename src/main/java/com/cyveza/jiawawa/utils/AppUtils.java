/*
 * Static helpers that read from the application instance: dp-to-pixel rounding, formatting of
 * server timestamps in seconds and of two-digit numbers, a file path from a picked Uri, manifest
 * meta-data and version name lookups, and a two-second expiry test. It also schedules the reminder
 * by saving a time and sending an explicit broadcast to the push receiver.
 */
package com.cyveza.jiawawa.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.receiver.CyvezaPushReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    public static int dpToPx(float dp) {
        return dpToPxWithContext(MainApplication.getInstance(), dp);
    }

    public static int dpToPxWithContext(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * time is in seconds, as the server sends it.
     */
    public static String formatTimestamp(long time) {
        // Multiplying by 1000 turns seconds into the milliseconds Date expects; the pattern comes
        // from a string resource.
        return new SimpleDateFormat(MainApplication.getInstance().getString(R.string.datetime_minute),
                Locale.getDefault()).format(new Date(time * 1000));
    }

    /**
     * 1 gives "01".
     */
    public static String formatTwoDigits(int number) {
        return String.format(Locale.getDefault(), "%02d", number);
    }

    /**
     * The file path behind a picked content Uri.
     */
    public static String getFilePath(Context context, Uri uri) {
        // A file Uri already holds the path, so no query is made.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        String path = null;
        if (cursor != null) {
            // The result stays null when the cursor is null or has no row; the cursor is closed on
            // every path that opens one.
            if (cursor.moveToFirst()) path = cursor.getString(0);
            cursor.close();
        }
        return path;
    }

    /**
     * A manifest meta-data value as text (numbers included), or null.
     */
    public static String getMetaData(String key) {
        MainApplication app = MainApplication.getInstance();
        try {
            Object value = app.getPackageManager().getApplicationInfo(app.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get(key);
            // An integer 5 comes back as "5"; a missing key gives null.
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty name, not null, when the package is not found.
            return "";
        }
    }

    /**
     * True when the last back press was more than 2 s ago.
     */
    public static boolean isExpired(long lastTime) {
        // The test is strictly greater: exactly 2000 ms returns false.
        return System.currentTimeMillis() - lastTime > 2000;
    }

    /**
     * Saves the next reminder time (now + 2 days) and has the receiver set its alarm.
     */
    public static void scheduleNotification(String action) {
        // 2L forces long math: 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms. The time is stored under
        // the action passed in.
        PreferenceStore.saveTime(action, System.currentTimeMillis() + 2L * 24 * 60 * 60 * 1000);
        // The broadcast action is fixed, whatever action was saved.
        sendPushBroadcast("com.cyveza.catchtoy.SCHEDULE_COME_NI_NOTIFICATION");
    }

    public static void sendPushBroadcast(String action) {
        MainApplication app = MainApplication.getInstance();
        // Setting the receiver class makes the intent explicit, so it goes only to
        // CyvezaPushReceiver.
        app.sendBroadcast(new Intent(app, CyvezaPushReceiver.class).setAction(action));
    }
}
