/*
 * Logs the result of setting the push alias, giving the success flag and then the message under
 * the "Umeng" tag.
 */
package com.cyveza.jiawawa.utils.umeng;

import com.cyveza.jiawawa.utils.LogUtils;
import com.umeng.message.UTrack;

final class PushAliasCallback implements UTrack.ICallBack {

    @Override
    public void onMessage(boolean success, String message) {
        LogUtils.logError("Umeng", success + "---" + message);
    }
}
