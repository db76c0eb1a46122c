/*
 * Wraps Umeng analytics calls and sets up Umeng, Bugly crash reporting and Umeng push at startup.
 * initUmeng reads the app key, message secret and channel from manifest meta-data. It initializes
 * the Umeng base library, then Bugly with the same channel, then push registration. For a
 * logged-in user with a non-empty id, that id becomes both the Bugly user id and the push alias.
 * The page, pause, resume and event methods pass straight through to MobclickAgent.
 */
package com.cyveza.jiawawa.utils.umeng;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.utils.ChannelHelper;
import com.cyveza.jiawawa.utils.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

/**
 * 友盟统计、推送及 Bugly 初始化工具
 */
public class UmengUtil {

    /**
     * 页面开启埋点
     */
    public static void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    /**
     * 页面结束埋点
     */

    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * The context's manifest must carry UMENG_APPKEY, UMENG_MESSAGE_SECRET and UMENG_CHANNEL
     * meta-data. The channel is worked out twice through getChannelName: once for Umeng and once
     * for Bugly.
     */
    public static void initUmeng(Context context) {
        //初始化组件化基础库
        UMConfigure.init(context, getAppKey(context), UmengUtil.getChannelName(), UMConfigure.DEVICE_TYPE_PHONE, getMessageSecret(context));
        //开启腾讯崩溃上报
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(UmengUtil.getChannelName());  //设置渠道
        // Bugly starts with its debug flag false and with the channel set in the strategy.
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
        // The user id is attached only when the user is logged in and both the user object and its
        // id are present. Crash reports sent before login therefore carry no user id.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUser() != null
                && !TextUtils.isEmpty(UserManager.getInstance().getUser().id)) {
            CrashReport.setUserId(context, UserManager.getInstance().getUser().id);
        }
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.register(new PushRegisterCallback());
        LogUtils.logError("UmengUtil", "\nkey:" + mPushAgent.getMessageAppkey()
                + "\nChannel:" + mPushAgent.getMessageChannel());
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUser() != null
                && !TextUtils.isEmpty(UserManager.getInstance().getUser().id)) {
            // Uses the same login guard. The user id is registered as a push alias of type
            // "Weixin", and PushAliasCallback only logs the result.
            mPushAgent.setAlias(UserManager.getInstance().getUser().id, "Weixin", new PushAliasCallback());
        }
        mPushAgent.onAppStart();
        // The push intent service is set last, so incoming push messages go to
        // MyPushIntentService.
        mPushAgent.setPushIntentServiceClass(MyPushIntentService.class);
    }

    /**
     * pause  页面暂停
     */
    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * resume 页面Resume
     */
    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    /**
     * 事件统计
     *
     * @param context
     * @param event   id
     */
    public static void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }


    /**
     * Reads UMENG_MESSAGE_SECRET from application meta-data. The debug log shows only whether it
     * is empty or set, never its value.
     */
    public static String getMessageSecret(Context context) {

        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String messageSecret = appInfo.metaData.getString("UMENG_MESSAGE_SECRET");
        LogUtils.logDebug(UmengUtil.class.getSimpleName(), "UMENG_MESSAGE_SECRET is " + (TextUtils.isEmpty(messageSecret) ? "empty" : "set"));
        return messageSecret;
    }

    /**
     * Reads UMENG_APPKEY from application meta-data and logs its value at debug level.
     */
    public static String getAppKey(Context context) {

        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String appKey = appInfo.metaData.getString("UMENG_APPKEY");
        LogUtils.logDebug(UmengUtil.class.getSimpleName(), "UMENG_APPKEY is " + appKey);
        return appKey;
    }

    /**
     * 获取渠道
     */
    private static String getMetaChannel() {
        // Uses the application context from MainApplication, so no caller context is needed. It
        // returns the UMENG_CHANNEL meta-data value.
        Context context = MainApplication.getInstance().getApplicationContext();

        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appInfo.metaData.getString("UMENG_CHANNEL");
    }

    public static String getChannelName() {
        // The meta-data channel is given to ChannelHelper.getChannel, together with the
        // application, and that call's result is returned.
        return ChannelHelper.getChannel(MainApplication.getInstance(), UmengUtil.getMetaChannel());
    }
}
