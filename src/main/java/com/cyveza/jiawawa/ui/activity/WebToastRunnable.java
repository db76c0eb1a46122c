/*
 * When run, shows the short login-expiry toast for CyvezaWebActivity. A toast needs a Looper
 * thread, so this should run on the UI thread.
 */
package com.cyveza.jiawawa.ui.activity;

import android.content.Context;
import android.widget.Toast;

import com.cyveza.jiawawa.R;

/**
 * Shows the login-expiry toast using the stored context.
 */
class WebToastRunnable implements Runnable {

    final CyvezaWebActivity activity;
    final Context context;

    WebToastRunnable(CyvezaWebActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        Toast.makeText(context, R.string.login_expiry, Toast.LENGTH_SHORT).show();
    }

}
