/*
 * Runnable posted by MyPushIntentService. It passes its UMessage, with 0 as the first argument, to
 * NotificationHelper's showNotification, using the application instance as the context.
 */
package com.cyveza.jiawawa.utils.umeng;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.modle.manager.NotificationHelper;
import com.umeng.message.entity.UMessage;

class PushClickTask implements Runnable {

    final MyPushIntentService service;

    final UMessage uMessage;

    PushClickTask(MyPushIntentService service, UMessage uMessage) {
        this.service = service;
        this.uMessage = uMessage;
    }

    @Override
    public void run() {
        NotificationHelper.getInstance(MainApplication.getInstance()).showNotification(0, uMessage);
    }
}
