/*
 * Keeps the one Application object in a static field and, in onCreate, initializes the preference
 * store, the notification helper and Umeng in that order. After registerLifecycle has run, moving
 * to the foreground reconnects the shared websocket and moving to the background disconnects it.
 */
package com.cyveza.jiawawa;

import android.app.Application;

import com.cyveza.jiawawa.callback.AppLifecycleMonitor;
import com.cyveza.jiawawa.modle.manager.NotificationHelper;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.WebSocketManager;
import com.cyveza.jiawawa.utils.umeng.UmengUtil;

/**
 * The process-wide context. Preferences are set up before Umeng, which reads the stored user.
 */
public class MainApplication extends Application implements AppLifecycleMonitor.ForegroundListener {

    private static MainApplication instance;
    private boolean lifecycleRegistered;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initializers run, so from this point on getInstance no longer
        // returns null.
        instance = this;
        PreferenceStore.init(this);
        NotificationHelper.getInstance(this);
        UmengUtil.initUmeng(this);
    }

    /**
     * Called from several constructors; joins the lifecycle monitor only once.
     */
    public void registerLifecycle() {
        if (lifecycleRegistered) return;
        // Set before addListener, so any later call returns at the check above.
        lifecycleRegistered = true;
        AppLifecycleMonitor.getInstance(this).addListener(this);
    }

    @Override
    public void onForeground() {
        WebSocketManager.getInstance().reconnect();
    }

    @Override
    public void onBackground() {
        WebSocketManager.getInstance().disconnect();
    }
}
