/*
 * Helpers for self-update: the installed version code, a fixed APK path in the app's external
 * files directory, a must-update test against the saved new-version info, launching the system
 * installer on that APK, and a foreground check.
 */
package com.cyveza.jiawawa.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.modle.entity.NewVersionInfoEntity;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;

import java.io.File;
import java.util.List;

public class AppUpdateUtils {

    public static String getAppVersionCode() {
        MainApplication app = MainApplication.getInstance();
        try {
            // Returned as text; isMustUpdate parses it back to compare it with the saved code.
            return String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // "0" makes any saved code above zero count as newer.
            return "0";
        }
    }

    public static String getApkPath() {
        // getExternalFilesDir can return null when the storage is unavailable; the path then
        // becomes the bare relative name update.apk.
        return new File(MainApplication.getInstance().getExternalFilesDir(null), "update.apk").getPath();
    }

    /**
     * A newer version marked must-update whose APK is already downloaded.
     */
    public static boolean isMustUpdate() {
        NewVersionInfoEntity info = PreferenceStore.getNewVersionInfo();
        // All five conditions must hold; the flag checks come first and the file check last.
        // Example: installed 12, saved code 13, must-update set, no download pending and the file
        // present gives true.
        return info != null && info.mMustUpdate && !info.mNeedDownload
                && info.code > Integer.parseInt(getAppVersionCode()) && new File(getApkPath()).exists();
    }

    public static void installApk(Activity activity) {
        File apk = new File(getApkPath());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start outside this task; the read grant lets it open the
        // content Uri.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk)
                : Uri.fromFile(apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // getRunningAppProcesses may return null.
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named after the package counts; other processes of the app are not
            // checked.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
