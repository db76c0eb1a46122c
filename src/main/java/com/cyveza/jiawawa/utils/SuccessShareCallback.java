/*
 * Callback that, when its request succeeds, calls NavigationUtils.shareSuccessContent with the
 * activity, share type and request id it was built with. The request number and data it receives
 * are unused, and a failure does nothing.
 */
package com.cyveza.jiawawa.utils;

import android.app.Activity;

import com.cyveza.jiawawa.callback.ResultCallback;

/**
 * Shares the win content once the share info has been fetched and cached.
 */
class SuccessShareCallback implements ResultCallback {
    final Activity context;
    final int shareType;
    final String reqId;

    SuccessShareCallback(Activity context, int shareType, String reqId) {
        this.context = context;
        this.shareType = shareType;
        this.reqId = reqId;
    }

    @Override
    public void onSuccess(int request, String data) {
        NavigationUtils.shareSuccessContent(context, shareType, reqId);
    }

    @Override
    public void onFailure(int request, String errorMsg) {
    }
}
