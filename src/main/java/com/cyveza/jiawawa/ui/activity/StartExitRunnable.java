/*
 * When run, starts the APK install through AppUpdateUtils, shows the exit toast and finishes the
 * start screen.
 */
package com.cyveza.jiawawa.ui.activity;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.utils.AppUpdateUtils;

class StartExitRunnable implements Runnable {

    final CyvezaStartActivity activity;

    StartExitRunnable(CyvezaStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUpdateUtils.installApk(activity);
        activity.showToastRes(R.string.exit);
        activity.finish();
    }

}
