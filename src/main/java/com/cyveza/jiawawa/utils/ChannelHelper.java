package com.cyveza.jiawawa.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cyveza.jiawawa.modle.manager.PreferenceStore;

/**
 * The app's own channel (saved, or the manifest CHANNEL), else the given default.
 */
public class ChannelHelper {

    public static String getChannel(Context context, String defaultChannel) {
        String channel = PreferenceStore.getChannel();
        return TextUtils.isEmpty(channel) ? defaultChannel : channel;
    }
}
