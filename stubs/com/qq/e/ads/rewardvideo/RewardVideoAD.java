package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.PortraitADActivity;

/**
 * Stand-in of the GDT reward video ad (the SDK is not served): an ad service with one local ad.
 * loadAD reports loaded and cached; showAD opens the ad screen, which reports shown, exposed,
 * reward and complete, a click for each tap on the ad, and closed when it closes.
 */
public class RewardVideoAD {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener,
                         boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public void showAD(Activity activity) {
        PortraitADActivity.listener = listener;
        activity.startActivity(new Intent(activity, PortraitADActivity.class));
    }
}
