package com.cyveza.jiawawa.utils;

import android.content.Context;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.callback.ResultCallback;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.ui.activity.CyvezaWebActivity;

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
        final String newCustomerUrl = UserManager.getInstance().getCachedShare().getNew_customer();
        if (!newCustomerUrl.isEmpty())
            CyvezaWebActivity.start(context, 0, context.getString(R.string.title_new_customer), newCustomerUrl);
    }

    @Override
    public void onFailure(int request, String errorMsg) {
    }
}
