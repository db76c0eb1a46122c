package com.cyveza.jiawawa.utils;

import android.content.Context;

import com.cyveza.jiawawa.callback.ResultCallback;

/**
 * Opens the new-customer page once the share info has been fetched and cached.
 */
class NewCustomerCallback implements ResultCallback {
    final Context context;

    NewCustomerCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(int request, String data) {
        NavigationUtils.openNewCustomerWeb(context);
    }

    @Override
    public void onFailure(int request, String errorMsg) {
    }
}
