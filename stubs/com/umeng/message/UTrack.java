package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Plain stand-in of Umeng's push tracking (the real class fails with VerifyError under Robolectric,
 * and no traffic may leave the machine): message clicks are recorded nowhere.
 */
public class UTrack {

    private static UTrack instance;

    public interface ICallBack {
        void onMessage(boolean success, String message);
    }

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public void trackMsgClick(UMessage msg) {
    }
}
