/*
 * Drives a recurring reminder notification from broadcasts that name an action. The notification
 * action shows the notification, and only when the network is available. The schedule action, and
 * any other action, arms an exact wake-up alarm aimed back at this receiver for the notification
 * action. The alarm time is read from PreferenceStore for that action. Showing runs through
 * NotificationTaskOnSubscribe, which reads the Context field stored here and then asks for the
 * next notification to be planned.
 */
package com.cyveza.jiawawa.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.WakeLockManager;
import com.cyveza.jiawawa.utils.LogUtils;
import com.cyveza.jiawawa.utils.NetworkUtils;
import com.cyveza.jiawawa.R;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 消息推送接收者
 *
 */

public class CyvezaPushReceiver extends BroadcastReceiver {

    static final String TAG = "CyvezaPushReceiver";
    /**
     * Set at the start of each onReceive, before anything reads it; scheduleTask and
     * NotificationTaskOnSubscribe both depend on it.
     */
    Context context;
    //1. 收到通知后判断APP所在的位置，在前台则不弹出Notification
    //2. APP不在前台则弹出Notification，并规划下一次通知
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Observable.create has no subscribeOn, so the notification task runs on this thread
        // before releaseWakeLock below; only the observer's callbacks move to the io scheduler.
        WakeLockManager.getInstance().acquireWakeLock();
        switch (intent.getAction())
        {
            case "com.cyveza.catchtoy.COME_NI_NOTIFICATION":
                // When offline, nothing is shown and no next alarm is armed from this branch.
                if(NetworkUtils.isNetworkAvailable()){
                    //显示通知并规划下一次任务
                    subscribeNotificationTask();
                }
                break;
            case "com.cyveza.catchtoy.SCHEDULE_COME_NI_NOTIFICATION":
                scheduleTask("com.cyveza.catchtoy.COME_NI_NOTIFICATION");
                break;
            // Any unrecognised action still arms the notification alarm.
            default:
                scheduleTask("com.cyveza.catchtoy.COME_NI_NOTIFICATION");
                break;
        }
        WakeLockManager.getInstance().releaseWakeLock();
    }

    /**
     * 根据最新的时间更新下一次任务状态
     * @param action
     */
    private void scheduleTask(String action){
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, CyvezaPushReceiver.class);
        intent.setAction(action);
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // The request code and the intent's action and component stay the same, so
        // FLAG_UPDATE_CURRENT reuses one PendingIntent per action; setting the alarm again
        // replaces the previous alarm instead of adding another.
        PendingIntent pendingIntent  = PendingIntent.getBroadcast(context, R.string.app_name, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        long nextTime = PreferenceStore.getNextTime(action);
        // From KitKat, set() may be delivered late or in batches, so setExact is used to keep the
        // planned time.
        if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.KITKAT ){
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextTime, pendingIntent);
        }else{
            alarmManager.set(AlarmManager.RTC_WAKEUP, nextTime, pendingIntent);
        }
        LogUtils.logInfo(TAG, "scheduleTask("+ action +")--->"
                +new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(nextTime));
    }

    /**执行显示通知的任务*/
    private void subscribeNotificationTask(){
        Observable.create(new NotificationTaskOnSubscribe(this))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new PushNoOpObserver(this));
    }

}
