/*
 * Delayed task posted on pause. If the monitor is still started and paused, it clears started and
 * calls onBackground on each listener, ignoring their exceptions.
 */
package com.cyveza.jiawawa.callback;

class ForegroundCheck implements Runnable {

    final AppLifecycleMonitor manager;

    ForegroundCheck(AppLifecycleMonitor manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (!manager.started || !manager.paused) return;
        manager.started = false;
        for (AppLifecycleMonitor.ForegroundListener listener : manager.listeners) {
            try {
                listener.onBackground();
            } catch (Exception e) {
            }
        }
    }
}
