/*
 * Receives Umeng push messages. It parses the JSON "body" extra into a UMessage, logs its fields,
 * records a click with UTrack, then posts a PushClickTask to the main looper to show the
 * notification. Any exception during parsing or handling is caught, and only its message is
 * logged.
 */
package com.cyveza.jiawawa.utils.umeng;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.cyveza.jiawawa.utils.LogUtils;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {

    private static final String TAG = MyPushIntentService.class.getName();

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            String message = intent.getStringExtra("body");
            UMessage uMessage = new UMessage(new JSONObject(message));
            LogUtils.logError(TAG, "message=" + message);      //消息体
            LogUtils.logError(TAG, "custom=" + uMessage.custom);    //自定义消息的内容
            LogUtils.logError(TAG, "title=" + uMessage.title);    //通知标题
            LogUtils.logError(TAG, "text=" + uMessage.text);      //通知内容
            LogUtils.logError(TAG, "img=" + uMessage.img);        //通知图标
            UTrack.getInstance(getApplicationContext()).trackMsgClick(uMessage);
            // Posting through a Handler on the main looper makes the notification show from the
            // main thread.
            new Handler(getMainLooper()).post(new PushClickTask(this, uMessage));
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getMessage());
        }
    }

}
