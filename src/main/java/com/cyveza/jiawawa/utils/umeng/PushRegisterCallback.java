/*
 * Logs the outcome of Umeng push registration: the device token on success, or the error code and
 * description joined with no separator on failure.
 */
package com.cyveza.jiawawa.utils.umeng;

import com.cyveza.jiawawa.utils.LogUtils;
import com.umeng.message.IUmengRegisterCallback;

final class PushRegisterCallback implements IUmengRegisterCallback {

    @Override
    public void onSuccess(String deviceToken) {
        LogUtils.logError("Umeng", "Token" + deviceToken);
    }

    @Override
    public void onFailure(String errCode, String errDesc) {
        LogUtils.logError("Umeng", errCode + errDesc);
    }
}
