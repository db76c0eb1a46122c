/*
 * Leaves the start screen, going to the main screen when a user is logged in and to login
 * otherwise. It finishes the start screen either way, so back does not return to it.
 */
package com.cyveza.jiawawa.ui.activity;

import android.content.Intent;

import com.cyveza.jiawawa.modle.manager.UserManager;

class StartLoginRedirect implements Runnable {

    final CyvezaStartActivity activity;

    StartLoginRedirect(CyvezaStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (UserManager.getInstance().isLogin()) {
            activity.startActivity(new Intent(activity, CyvezaMainActivity.class));
        } else {
            activity.startActivity(new Intent(activity, CyvezaLoginActivity.class));
        }
        activity.finish();
    }

}
