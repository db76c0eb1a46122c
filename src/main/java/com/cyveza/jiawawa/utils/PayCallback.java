package com.cyveza.jiawawa.utils;

import android.content.Context;

import com.cyveza.jiawawa.callback.ResultCallback;

/**
 * Opens the pay page once the share info has been fetched and cached.
 */
class PayCallback implements ResultCallback {
    final Context context;

    PayCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(int request, String data) {
        NavigationUtils.openPayWeb(context);
    }

    @Override
    public void onFailure(int request, String errorMsg) {
    }
}
