package com.cyveza.jiawawa.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.ui.activity.CyvezaPlayActivity;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Drives the reward video: a click earns coins only after the video has played to the end.
 */
class CatchResultRewardAdListener implements RewardVideoADListener {
    final AddParCallback callback;
    final CyvezaPlayActivity activity;
    /**
     * 0 until onVideoComplete, then 1 until a click claims the coins.
     */
    private int videoCompleted;

    CatchResultRewardAdListener(AddParCallback callback, CyvezaPlayActivity activity) {
        super();
        this.callback = callback;
        this.activity = activity;
        videoCompleted = 0;
    }

    @Override
    public void onADClick() {
        // After completion the first click claims the coins; the flag is cleared so later clicks
        // claim nothing more.
        if(this.videoCompleted == 0) {
            Toast.makeText(this.activity, "在播完后得金币，请按回退键[<]", Toast.LENGTH_LONG).show();
        }
        else {
            this.videoCompleted = 0;
            this.requestCoinReward();
        }
    }


    @Override
    public void onADClose() {
        Toast.makeText(this.activity, "谢谢观看广告！请两分钟后再点。", Toast.LENGTH_LONG).show();
    }


    @Override
    public void onADExpose() {
    }

    @Override
    public void onADLoad() {
        // The ad entry appears only once an ad has loaded.
        this.callback.fragment.mAdvertise.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADShow() {
        Toast.makeText(this.activity, "广告时间很短，请不要关闭！", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(AdError adError) {
        Toast.makeText(this.activity, "错误点击，请关闭广告再试！", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onVideoComplete() {
        this.videoCompleted = 1;
        Toast.makeText(this.activity, "在广告上面点击，立即获得金币！", Toast.LENGTH_LONG).show();
    }

    /**
     * Sends the app token, rewardUnit and rewardAmount as set by AddParCallback. The result is
     * handled by AdCoinCallback on the main thread.
     */
    public void requestCoinReward() {
        ApiClient.getInstance().create(ApiService.class).addAdvCoin(UserManager.getInstance().getAppToken(), this.callback.fragment.rewardUnit, this.callback.fragment.rewardAmount).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdCoinCallback(this));
    }
}
