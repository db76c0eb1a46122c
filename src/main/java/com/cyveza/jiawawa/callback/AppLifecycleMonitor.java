/*
 * Tracks whether the app is in the foreground and tells registered listeners when that changes. It
 * does this from activity resume and pause callbacks. A resume while not started fires
 * onForeground. A pause posts a ForegroundCheck 600 ms later, which fires onBackground only if
 * nothing resumed meanwhile. A resume cancels that pending check. The flags started and paused are
 * shared with ForegroundCheck.
 */
package com.cyveza.jiawawa.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppLifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Created and registered only with the Application given to the first getInstance call; later
     * arguments are ignored.
     */
    private static AppLifecycleMonitor instance = null;
    boolean started = false, paused = true;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, where the delayed checks
     * run.
     */
    private Handler handler = new Handler();
    /**
     * Copy-on-write lets listeners be added while a notification loop iterates.
     */
    List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    private Runnable pendingCheck;

    public static AppLifecycleMonitor getInstance(Application app) {
        if (instance == null) {
            instance = new AppLifecycleMonitor();
            app.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // Switching between activities within 600 ms keeps started true, so no onForeground fires;
        // the first resume after a background check does fire it.
        boolean wasBackground = !started;
        started = true;
        if (pendingCheck != null) handler.removeCallbacks(pendingCheck);
        if (wasBackground) {
            for (ForegroundListener listener : listeners) {
                try {
                    // Exceptions from one listener are swallowed so the rest still get notified.
                    listener.onForeground();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        // Cancels the earlier check so only the latest pause is timed.
        if (pendingCheck != null) handler.removeCallbacks(pendingCheck);
        // Treat the app as backgrounded only if no activity resumes within the delay
        handler.postDelayed(pendingCheck = new ForegroundCheck(this), 600);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public interface ForegroundListener {

        void onForeground();

        void onBackground();
    }

}
