package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;

/**
 * Plain stand-in of Umeng's push agent (the real class fails with VerifyError under Robolectric and
 * would reach Umeng's servers): with no push server, registering and alias binding report failure
 * on the main thread.
 */
public class PushAgent {

    private static PushAgent instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("-1", " no push server reachable, no device token");
            }
        });
    }

    public void setAlias(String alias, String type, final UTrack.ICallBack callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(false, "no push server reachable, alias not bound");
            }
        });
    }

    public String getMessageAppkey() {
        return UMConfigure.sAppkey;
    }

    public String getMessageChannel() {
        return UMConfigure.sChannel;
    }

    /** The real agent reports the app launch to its server; there is none here. */
    public void onAppStart() {
    }

    public <U extends UmengMessageService> void setPushIntentServiceClass(Class<U> clazz) {
    }
}
