package com.cyveza.jiawawa.utils;

import android.content.Context;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.callback.ResultCallback;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.ui.activity.CyvezaWebActivity;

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
        final String payUrl = UserManager.getInstance().getCachedShare().getPay();
        CyvezaWebActivity.start(context, 5, context.getString(R.string.title_pay), payUrl);
    }

    @Override
    public void onFailure(int request, String errorMsg) {
    }
}
