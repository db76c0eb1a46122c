/*
 * Shows the reminder notification when the app is not in the foreground, logs the time, then plans
 * the next one and sends the schedule action broadcast. In the foreground it only logs. It never
 * calls the emitter, so the observer receives no items and no completion.
 */
package com.cyveza.jiawawa.receiver;

import com.cyveza.jiawawa.modle.manager.NotificationHelper;
import com.cyveza.jiawawa.utils.AppUpdateUtils;
import com.cyveza.jiawawa.utils.AppUtils;
import com.cyveza.jiawawa.utils.LogUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class NotificationTaskOnSubscribe implements ObservableOnSubscribe<String> {
    final CyvezaPushReceiver pushReceiver;

    NotificationTaskOnSubscribe(CyvezaPushReceiver pushReceiver) {
        this.pushReceiver = pushReceiver;
    }

    @Override
    public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {
        //1.如果APP不在前台，执行显示通知动作并且重新规划下一个任务
        //2.如果APP处于前台不执行任何动作
        if(!AppUpdateUtils.isAppInForeground(pushReceiver.context)){
            NotificationHelper.getInstance(pushReceiver.context).
                    showNotification(1, null);
            LogUtils.logInfo(CyvezaPushReceiver.TAG, "do task Notification--->Come in_left!"
                    +new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().getTime()));
            //规划下一次的通知
            AppUtils.scheduleNotification("com.cyveza.catchtoy.COME_NI_NOTIFICATION");
            // This action matches the receiver's schedule case, which arms the alarm from
            // PreferenceStore; it is sent after scheduleNotification for the same action.
            AppUtils.sendPushBroadcast("com.cyveza.catchtoy.SCHEDULE_COME_NI_NOTIFICATION");
        }else{
            // Nothing is rescheduled on this path, so no new alarm is armed here.
            LogUtils.logInfo(CyvezaPushReceiver.TAG, "Our activity is front, not need to execute!"
                    +new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().getTime()));
        }
    }
}
