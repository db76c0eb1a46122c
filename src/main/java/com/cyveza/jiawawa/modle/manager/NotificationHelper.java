/*
 * Builds and posts status-bar notifications for push messages and for a fixed reward reminder, and
 * fills an activity's banner rows with short-lived text and icon strips. One shared instance keeps
 * the first Context it was given and uses it for the NotificationManager, layouts and resources.
 * showNotification chooses the path by type. Push messages go through showMessageNotification,
 * which either builds a custom-view notification at once or hands image loading to
 * NotificationTarget. The reward path builds its notification in buildDefaultNotification and
 * posts it through postNotification. showMessageIcons works only on views passed in and schedules
 * LayoutHideRunnable on the row it shows.
 */
package com.cyveza.jiawawa.modle.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.NotificationDataEntity;
import com.cyveza.jiawawa.ui.activity.BaseActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaMainActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaStartActivity;
import com.cyveza.jiawawa.ui.widget.CircleImageView;
import com.cyveza.jiawawa.utils.AppUtils;
import com.cyveza.jiawawa.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.umeng.message.entity.UMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class NotificationHelper {

    private static final String TAG = "NotificationHelper";

    /**
     * Context captured by the first getInstance call; later calls with other contexts do not
     * replace it.
     */
    Context context;

    private static NotificationHelper instance;


    private NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Creates the shared instance lazily under the class lock, so concurrent first calls still
     * produce one object.
     */
    public static NotificationHelper getInstance(Context context) {
        synchronized (NotificationHelper.class) {
            if (instance == null) {
                instance = new NotificationHelper(context);
            }
            return instance;
        }
    }

    /**
     * Type 0 shows a push message, type 1 (NOTIFICATION_ID_DEFAULT) posts the reward notification
     * under id 1, and every other value is only logged. msg is read only on the type 0 path.
     */
    public void showNotification(int type, UMessage msg) {
        switch (type) {
            case 0:
                showMessageNotification(msg);
                break;
            case NOTIFICATION_ID_DEFAULT:
                postNotification(NOTIFICATION_ID_DEFAULT, buildDefaultNotification());
                break;
            default:
                LogUtils.logError(TAG, "Unknown type of notification!");
        }
    }

    /**
     * Notification id used for the reward notification, and also the type value that selects it in
     * showNotification.
     */
    private static final int NOTIFICATION_ID_DEFAULT = 0x01;

    /**
     * Posting again under an id that is already shown replaces that notification rather than
     * adding another.
     */
    private void postNotification(int notificationId,
                                  Notification notification) {
        final NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notification);
    }

    public void showMessageNotification(final UMessage msg) {
        // Messages without an image URL are built synchronously here; with one, building waits
        // until Glide has loaded the bitmap.
        if(TextUtils.isEmpty(msg.img)){
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

            // The custom layout carries the title, the text, the launcher logo and an HH:mm time
            // stamp taken when the notification is built.
            RemoteViews contentView = new RemoteViews(context.getPackageName(),
                    R.layout.layout_notification_with_arrow);
            contentView.setTextViewText(R.id.notification_title, msg.title);
            contentView.setTextViewText(R.id.notification_text, msg.text);
            contentView.setImageViewBitmap(R.id.nf_logo_img, BitmapFactory
                    .decodeResource(context.getResources(),
                            R.mipmap.ic_launcher));
            contentView.setTextViewText(R.id.nf_time,
                    new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
            builder.setContent(contentView);
            builder.setAutoCancel(true);
            builder.setTicker(msg.ticker);
            builder.setDefaults(Notification.DEFAULT_ALL);
            // From Lollipop onward the platform draws the small icon from its alpha channel only,
            // so a white logo is used there and the full launcher icon before that.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                builder.setSmallIcon(R.mipmap.ic_white_logo);
            }else {
                builder.setSmallIcon(R.mipmap.ic_launcher);
            }
            builder.setTicker(msg.ticker);
            Notification notification = builder.build();

            // Set after build so that the custom RemoteViews is the view attached to the posted
            // notification.
            notification.contentView = contentView;
            // 点击后自动取消通知
            notification.flags = Notification.FLAG_AUTO_CANCEL;

            Intent i = new Intent();
            i.setClass(context, CyvezaStartActivity.class);
            Bundle bundle = new Bundle();
            // The raw custom payload travels to CyvezaStartActivity in the "push_data" extra.
            bundle.putString("push_data", msg.custom);
            i.putExtras(bundle);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // A random request code gives each message its own PendingIntent; with a fixed code,
            // FLAG_UPDATE_CURRENT would overwrite the extras of an earlier pending intent for the
            // same activity.
            int id = new Random().nextInt();
            notification.contentIntent = PendingIntent.getActivity(context, id, i, PendingIntent.FLAG_UPDATE_CURRENT);

            // Every text-only message is posted under id 0, so a new one replaces the previous one
            // if it is still showing.
            notificationManager.notify(0, notification);
        }else{
            // NotificationTarget receives this helper and the message, and Glide delivers the
            // decoded bitmap to it once the URL has loaded.
            NotificationTarget notificationTarget = new NotificationTarget(this,msg);
            Glide.with(context)
                    .asBitmap()
                    .load(msg.img)
                    .into(notificationTarget);
        }
    }

    /**
     * Uses the same layout as a text message, but the title, text and ticker come from string
     * resources, and a tap opens CyvezaMainActivity.
     */
    private Notification buildDefaultNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        RemoteViews contentView = new RemoteViews(context.getPackageName(),
                R.layout.layout_notification_with_arrow);
        contentView.setImageViewBitmap(R.id.nf_logo_img, BitmapFactory
                .decodeResource(context.getResources(),
                        R.mipmap.ic_launcher));
        contentView.setTextViewText(R.id.nf_time,
                new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        contentView.setTextViewText(R.id.notification_title,
                context.getString(R.string.app_name));
        contentView.setTextViewText(R.id.notification_text,
                context.getString(R.string.text_get_reward_5));

        builder.setContent(contentView);
        builder.setAutoCancel(true);
        builder.setTicker(context.getString(R.string.text_reward_ticker));

        builder.setDefaults(Notification.DEFAULT_ALL);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            builder.setSmallIcon(R.mipmap.ic_white_logo);
        }else {
            builder.setSmallIcon(R.mipmap.ic_launcher);
        }

        Intent i = new Intent(context, CyvezaMainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means every reward notification reuses one
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        notification.contentView = contentView;

        return notification;
    }

    public void showMessageIcons(BaseActivity context, NotificationDataEntity data,
                                 LinearLayout linearLayout1, LinearLayout linearLayout2) {
        // Returns before touching any view if the activity is already finishing or destroyed.
        if (context.isDestroyed() || context.isFinishing()) {
            return;
        }

        // Data type 1 selects the top row (linearLayout1); any other type uses linearLayout2. Only
        // the chosen row is cleared and hidden; the other row keeps its current views.
        boolean showTop = true;
        if (data.getData().getType() != 1) {
            showTop = false;
        }

        if (showTop) {
            linearLayout1.removeAllViews();
            linearLayout1.setVisibility(View.GONE);
        } else {
            linearLayout2.removeAllViews();
            linearLayout2.setVisibility(View.GONE);
        }

        // Milliseconds before LayoutHideRunnable runs on the shown row.
        int hideDelay = 4000;

        LinearLayout container = linearLayout2;
        if (showTop) {
            container = linearLayout1;
        }

        List<NotificationDataEntity.DataBean.MessageBean> messageBeans = data.getData().getMessage();
        for (int i = 0; i < messageBeans.size(); i++) {
            NotificationDataEntity.DataBean.MessageBean messageBean = data.getData().getMessage().get(i);
            int leftMargin = 0;
            int rightMargin = 0;

            // The end margins frame the strip. With three items the left/right margins are 8/0,
            // 2/0 and 2/8 dp. A single item takes only the i == 0 branch, so it gets 8 dp on the
            // left and no right margin.
            if (i == 0) {
                leftMargin = AppUtils.dpToPx(8);
            } else if (i == messageBeans.size() - 1) {
                leftMargin = AppUtils.dpToPx(2);
                rightMargin = AppUtils.dpToPx(8);
            } else {
                leftMargin = AppUtils.dpToPx(2);
            }

            // Item type 0 is red 14sp single-line text, 1 is a 25 dp circular image and 2 is a 25
            // dp plain image; items of any other type are skipped.
            switch (messageBean.getType()) {
                case 0:
                    TextView textView = new TextView(context);
                    textView.setText(messageBean.getContent());
                    textView.setTextColor(context.getResources().getColor(R.color.cyveza_main_red));
                    textView.setTextSize(14);
                    textView.setSingleLine(true);

                    LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    textViewParams.gravity = Gravity.CENTER_VERTICAL;

                    textViewParams.setMargins(leftMargin, 0, rightMargin, 0);
                    container.addView(textView, textViewParams);
                    break;
                case 1:
                    // Preloading through the application context warms Glide's cache; the second
                    // request below then binds the same URL to the view.
                    Glide.with(context.getApplicationContext())
                            .load(messageBean.getContent())
                            .preload();
                    CircleImageView imageView = new CircleImageView(context);
                    LinearLayout.LayoutParams iconViewParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    iconViewParams.height = AppUtils.dpToPx(25);
                    iconViewParams.width = AppUtils.dpToPx(25);

                    iconViewParams.setMargins(leftMargin, 0, rightMargin, 0);
                    iconViewParams.gravity = Gravity.CENTER_VERTICAL;

                    container.addView(imageView, iconViewParams);
                    Glide.with(context.getApplicationContext())
                            .load(messageBean.getContent())
                            .into(imageView);
                    break;
                case 2:
                    Glide.with(context.getApplication())
                            .load(messageBean.getContent())
                            .preload();

                    ImageView iconView = new ImageView(context);

                    LinearLayout.LayoutParams iconViewParams2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);

                    iconViewParams2.setMargins(leftMargin, 0, rightMargin, 0);
                    iconViewParams2.height = AppUtils.dpToPx(25);
                    iconViewParams2.width = AppUtils.dpToPx(25);
                    iconViewParams2.gravity = Gravity.CENTER_VERTICAL;
                    container.addView(iconView, iconViewParams2);
                    Glide.with(context.getApplication())
                            .load(messageBean.getContent())
                            .into(iconView);
                    break;
            }
        }

        // The activity state is checked again before the animation and the delayed runnable are
        // started.
        if (context.isDestroyed() || context.isFinishing()) {
            return;
        }
        // The top row slides in from the top; the bottom row uses the slide_top_to_bottom
        // animation.
        Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(),
                showTop ? R.anim.slide_top_in : R.anim.slide_top_to_bottom);
        container.startAnimation(animation);
        container.setVisibility(View.VISIBLE);
        // Posted on the container itself, so the runnable runs on the main thread once hideDelay
        // has passed.
        container.postDelayed(new LayoutHideRunnable(this, context, container, showTop), hideDelay);
    }

}
