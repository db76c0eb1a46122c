/*
 * Wraps one private SharedPreferences file behind static and instance accessors for tokens, cached
 * user and share JSON, game switches, app ids and timers. init must run before anything else,
 * because it creates both the shared prefs handle and the instance that getInstance returns. Every
 * write uses apply, which updates the in-memory values at once, so a read right after a write sees
 * the new value. The toggles and the setters that return a value rely on this. A few helpers keep
 * a counter or a timestamp to decide what to return.
 */
package com.cyveza.jiawawa.modle.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cyveza.jiawawa.modle.entity.NewVersionInfoEntity;
import com.cyveza.jiawawa.utils.AppUtils;
import com.cyveza.jiawawa.utils.LogUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PreferenceStore {

    private static final String TAG = "PreferenceStore";

    /**
     * Static, so the static helpers and the instance methods share it; only init sets it.
     */
    private static SharedPreferences prefs;
    private static PreferenceStore instance;

    private PreferenceStore() {
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences("las_vegas_sp", Context.MODE_PRIVATE);
        instance = new PreferenceStore();
    }

    /**
     * Returns the stored time for a payload key and seeds it on first use. The COME_NI payload
     * defaults to now + 2 days (172 800 000 ms), and any other payload to now + 10 minutes (600
     * 000 ms).
     */
    public static long getNextTime(String payload) {
        long defaultTime = System.currentTimeMillis();
        if (payload.equals("com.cyveza.catchtoy.COME_NI_NOTIFICATION")) {
            defaultTime = defaultTime + 1000 * 60 * 60 * 24 * 2;
        } else {
            defaultTime = defaultTime + 1000 * 60 * 10;
        }
        // 获取时间
        long nextTime = prefs.getLong(payload, defaultTime);
        // 如果和默认时间相等，说明是第一次运行，保存时间
        if (nextTime == defaultTime) {
            // When nothing is stored, getLong returns the default itself, so it gets saved and
            // later calls return that fixed time instead of a fresh now + offset.
            saveTime(payload, defaultTime);
            LogUtils.logError(TAG, "First run " + payload + ",so set next time:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()).format(defaultTime));
        }
        LogUtils.logError(TAG, "Get " + payload + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                nextTime));
        return nextTime;
    }

    /**
     * Returns the stored channel if there is one, otherwise the value AppUtils.getMetaData gives
     * for "CHANNEL"; the GDT and WeChat ids below use the same fallback.
     */
    public static String getChannel() {
        return prefs.getString("channel", AppUtils.getMetaData("CHANNEL"));
    }

    public static String getGdtAppId() {
        return prefs.getString("gdt_app_id", AppUtils.getMetaData("GDT_APP_ID"));
    }

    public static PreferenceStore getInstance() {
        return instance;
    }

    public static NewVersionInfoEntity getNewVersionInfo() {
        String json = prefs.getString("new_version_info", "");
        return new Gson().fromJson(json, NewVersionInfoEntity.class);
    }

    public static String getWxAppId() {
        String appId = prefs.getString("wx_app_id", AppUtils.getMetaData("WX_APP_ID"));
        LogUtils.logDebug(TAG, "Get wx_app_id--->" + appId);
        return appId;
    }

    public static String getWxSecret() {
        return prefs.getString("wx_secret", AppUtils.getMetaData("WX_APP_SECRET"));
    }

    /**
     * Stores the entity's own JSON form, which getNewVersionInfo parses back with Gson.
     */
    public static void saveNewVersionInfo(NewVersionInfoEntity info) {
        prefs.edit().putString("new_version_info", info.toJson()).apply();
    }

    public static void saveTime(String payload, long nextTime) {
        LogUtils.logError(TAG, "Save " + payload + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                nextTime));

        prefs.edit().putLong(payload, nextTime).apply();
    }

    /**
     * Returns true at most once per 24 hours (86 400 000 ms) and records the time when it does.
     * With no stored time the difference is measured from 0, so the first call returns true.
     */
    public static boolean shouldShowUpdateDialog() {
        long now = System.currentTimeMillis();
        boolean should = now - prefs.getLong("last_pop_update_dialog_time", 0) > 24 * 60 * 60 * 1000;
        if (should) {
            prefs.edit().putLong("last_pop_update_dialog_time", now).apply();
        }
        return should;
    }

    /**
     * Writes the negated switch and reads it back, returning the new state. A switch that was
     * never written counts as on, so the first toggle returns false.
     */
    public boolean toggleGameTalk() {
        prefs.edit().putBoolean("game_talk",
                !isGameTalkOn()).apply();
        return isGameTalkOn();
    }

    /**
     * Also clears the app token, so hasAppToken, and with it UserManager.isLogin, turns false.
     */
    public void clearUserInfo() {
        prefs.edit().putString("user_info", "").apply();
        clearAppToken();
    }

    public String getAddress() {
        return prefs.getString("address", "");
    }

    public void setAppToken(String token) {
        prefs.edit().putString("app_token", token).apply();
    }

    public String getCachedBanner() {
        return prefs.getString("cached_banner", "");
    }

    public void setShareInfo(String shareInfo) {
        prefs.edit().putString("user_info_url", shareInfo).apply();
    }

    public void setUserInfo(String userInfo) {
        prefs.edit().putString("user_info", userInfo).apply();
    }

    public String getLastSuccessGameToken() {
        return prefs.getString("LastSuccessGameToken", "");
    }

    public boolean isGameMusicOn() {
        return prefs.getBoolean("game_music",
                true);
    }

    public String getShareInfo() {
        return prefs.getString("user_info_url", "");
    }

    public boolean isGameTalkOn() {
        return prefs.getBoolean("game_talk",
                true);
    }

    public String getUserInfo() {
        return prefs.getString("user_info", "");
    }

    public boolean isAllSend() {
        return prefs.getBoolean("all_send", false);
    }

    /**
     * A missing token and an empty one both count as logged out.
     */
    public boolean hasAppToken() {
        return !TextUtils.isEmpty(prefs.getString("app_token", ""));
    }

    public String getTemplateContent() {
        return prefs.getString("template_content", "");
    }

    public String getTemplateList() {
        return prefs.getString("template_list", "");
    }

    public boolean toggleGameEffect() {
        prefs.edit().putBoolean("game_effect",
                !isGameEffectOn()).apply();
        return isGameEffectOn();
    }

    public boolean toggleGameMusic() {
        prefs.edit().putBoolean("game_music",
                !isGameMusicOn()).apply();
        return isGameMusicOn();
    }

    public void setAddress(String address) {
        prefs.edit().putString("address", address).apply();
    }

    public String getAppToken() {
        return prefs.getString("app_token", "");
    }

    public void setCachedBanner(String banners) {
        prefs.edit().putString("cached_banner", banners).apply();
    }

    public void setLastSuccessGameToken(String token) {
        prefs.edit().putString("LastSuccessGameToken", token).apply();
    }

    /**
     * The counter starts at 11 when absent and grows by one per call; the value read before the
     * increment decides the result. Calls read 11, 12 and so on, so the fifth call (n = 15) gets
     * "go2", then every tenth call after it (25, 35, ...); all other calls get "go".
     */
    public String nextCatchControl() {
        int n = prefs.getInt("wx_share_count", 11);
        prefs.edit().putInt("wx_share_count", n + 1).apply();
        if (n % 10 == 5) {
            return "go2";
        } else {
            return "go";
        }
    }

    public boolean isGameEffectOn() {
        return prefs.getBoolean("game_effect",
                true);
    }

    /**
     * Returns the value read back after the write, which is the argument just stored; the other
     * setters that return a value work the same way.
     */
    public String setTemplateContent(String templateContent) {
        prefs.edit().putString("template_content", templateContent).apply();
        return getTemplateContent();
    }

    public String setTemplateList(String templateList) {
        prefs.edit().putString("template_list", templateList).apply();
        return getTemplateList();
    }

    public void clearAppToken() {
        prefs.edit().putString("app_token", "").apply();
    }

    /**
     * Generic access by key; a missing key reads as "".
     */
    public String getStringValue(String key){
        return prefs.getString(key,"");
    }

    public void saveString(String key,String value){
        prefs.edit().putString(key,value).apply();
    }

    public String setContactList(String contactList) {
        prefs.edit().putString("contact_list", contactList).apply();
        return getContactList();
    }

    public String getContactList() {
        return prefs.getString("contact_list", "");
    }

    public boolean setAllSend(boolean isAllSend) {
        prefs.edit().putBoolean("all_send", isAllSend).apply();
        return isAllSend();
    }
}
