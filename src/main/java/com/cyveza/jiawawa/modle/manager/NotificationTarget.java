/*
 * Glide target that posts a custom push notification once a bitmap has loaded. The bitmap becomes
 * the icon in a RemoteViews layout, shown next to the message title, the text and the current
 * HH:mm time. Tapping the notification opens CyvezaMainActivity with the message's custom payload
 * under "push_data". The NotificationHelper supplies the Context. notify is always called with id
 * 0, so each new push replaces the one already shown.
 */
package com.cyveza.jiawawa.modle.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.ui.activity.CyvezaMainActivity;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.message.entity.UMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * <Pre>
 *   图标推送相关的
 * </Pre>
 */
class NotificationTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final NotificationHelper helper;
    final UMessage message;

    NotificationTarget(NotificationHelper helper, UMessage message) {
        this.helper = helper;
        this.message = message;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The helper's context provides the notification service and the package name that
        // RemoteViews needs.
        NotificationManager manager = (NotificationManager) helper.context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(helper.context);
        RemoteViews rv = new RemoteViews(helper.context.getPackageName(), R.layout.umeng_msg_notification_segment);
        rv.setTextViewText(R.id.notification_title, message.title);
        rv.setTextViewText(R.id.notification_text, message.text);
        rv.setImageViewBitmap(R.id.notification_icon, resource);
        // The time is taken when the bitmap arrives and shown as 24-hour hours and minutes, e.g.
        // 14:05.
        rv.setTextViewText(R.id.notification_time, new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        builder.setContent(rv);
        builder.setAutoCancel(true);
        builder.setTicker(message.ticker);
        builder.setDefaults(Notification.DEFAULT_ALL);
        // From Lollipop (API 21) on, the new icon asset is used as the small icon; older versions
        // get the expand icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            builder.setSmallIcon(R.mipmap.jwwall_icon_new);
        else
            builder.setSmallIcon(R.mipmap.jwwall_icon_expand);

        builder.setTicker(message.ticker);
        Notification notification = builder.build();
        // The custom layout is also assigned directly to the built Notification's contentView.
        notification.contentView = rv;

        // Plain assignment, not OR, so FLAG_AUTO_CANCEL becomes the only flag bit and a tap
        // dismisses the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        Intent intent = new Intent();
        intent.setClass(helper.context, CyvezaMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("push_data", message.custom);
        intent.putExtras(bundle);
        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP brings an
        // existing CyvezaMainActivity forward by clearing the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A random request code makes each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
        // rewrite the extras of an earlier notification's intent.
        int requestCode = new Random().nextInt();
        notification.contentIntent = PendingIntent.getActivity(helper.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Every call uses id 0, so a new push replaces the notification currently shown.
        manager.notify(0, notification);
    }
}
