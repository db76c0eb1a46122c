/*
 * Holds one partial wake lock created from the application context, which keeps the CPU running
 * while it is held. ON_AFTER_RELEASE makes the release also reset the user-activity timer.
 * releaseWakeLock discards the lock, so after the first release both acquire and release do
 * nothing for the rest of the process.
 */
package com.cyveza.jiawawa.modle.manager;

import android.content.Context;
import android.os.PowerManager;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.utils.LogUtils;

public class WakeLockManager {

    private static final String TAG = "WakeLockManager";

    private static WakeLockManager instance;
    private PowerManager.WakeLock wakeLock = null;

    private WakeLockManager(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK
                | PowerManager.ON_AFTER_RELEASE, "come_in_lv_home");
    }

    public static WakeLockManager getInstance(){
        synchronized (WakeLockManager.class){
            if(instance == null){
                instance = new WakeLockManager(MainApplication.getInstance());
            }
        }
        return instance;
    }

    public void acquireWakeLock(){
        if (wakeLock != null) {
            // No timeout is given, so the lock stays held until releaseWakeLock is called.
            wakeLock.acquire();
            LogUtils.logInfo(TAG, "Acquire wakelock");
        }
    }

    public void releaseWakeLock(){
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
            LogUtils.logInfo(TAG, "Release wakelock");
        }
    }
}
