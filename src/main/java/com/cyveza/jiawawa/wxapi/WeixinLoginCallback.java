/*
 * ResultCallback for the WeChat login started in WXEntryActivity. Success posts "wechatlogin" with
 * code 1 and toasts the server message; failure posts code 0 with no toast.
 */
package com.cyveza.jiawawa.wxapi;

import android.widget.Toast;

import com.cyveza.jiawawa.callback.ResultCallback;

class WeixinLoginCallback implements ResultCallback {

    final WXEntryActivity activity;

    WeixinLoginCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int status, String message) {
        activity.postEvent("wechatlogin", 1);
        // Uses the application context because postEvent has already finished the activity.
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(int status, String error) {
        activity.postEvent("wechatlogin", 0);
    }
}
