/*
 * Holds the share arguments through an async fetch and calls shareInvite again with them on
 * success; both result arguments are ignored.
 */
package com.cyveza.jiawawa.utils;

import android.app.Activity;

import com.cyveza.jiawawa.callback.ResultCallback;

/**
 * Shares the invite content once the share info has been fetched and cached.
 */
class InviteShareCallback implements ResultCallback {
    final Activity context;
    final int shareType;
    final String reqId;

    InviteShareCallback(Activity context, int shareType, String reqId) {
        this.context = context;
        this.shareType = shareType;
        this.reqId = reqId;
    }

    @Override
    public void onSuccess(int request, String data) {
        NavigationUtils.shareInvite(context, shareType, reqId);
    }

    /**
     * On failure nothing happens, so no share occurs.
     */
    @Override
    public void onFailure(int request, String errorMsg) {
    }
}
