/*
 * Leaves the start screen after a push launch. A logged-in user goes to the main screen, and the
 * push data can be passed along. Anyone else goes to login. The start screen is finished in every
 * branch.
 */
package com.cyveza.jiawawa.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.utils.LogUtils;

class StartPushRedirect implements Runnable {

    final CyvezaStartActivity activity;
    final boolean forwardPushData;

    StartPushRedirect(CyvezaStartActivity activity, boolean forwardPushData) {
        this.activity = activity;
        this.forwardPushData = forwardPushData;
    }

    @Override
    public void run() {
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(activity, CyvezaMainActivity.class);
            // Push data is passed under "push_data" only when it is non-empty and forwardPushData
            // is true. Otherwise the main screen opens without it.
            if (!TextUtils.isEmpty(activity.pushData) && forwardPushData) {
                LogUtils.logError("Push data", activity.pushData);
                Bundle bundle = new Bundle();
                bundle.putString("push_data", activity.pushData);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } else {
                activity.startActivity(intent);
            }
        } else {
            // Logged-out users go to login, and any push data is dropped.
            activity.startActivity(new Intent(activity, CyvezaLoginActivity.class));
        }
        activity.finish();
    }

}
