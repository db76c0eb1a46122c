/*
 * Writes the reward amount from a reward-settings response into the dialog and hides the ad entry.
 * When rewards are enabled, it builds and loads a reward video with itself as listener. On load
 * the listener shows the ad entry again. On onReward it posts the stored amount to the coin
 * endpoint, and the answer goes to AddCoinRewardCallback on the main thread. The settings must
 * arrive first, because onReward reads the advertiseCoins value that handleData stored.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.modle.entity.AddParEntity;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.net.GenericObserver;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Applies the reward settings to the add-coin dialog: the ad entry appears once its video has
 * loaded and the share entry only when sharing is offered. A watched video earns the reward
 * amount.
 */
class CoinsLoadSubscriber extends GenericObserver<AddParEntity> implements RewardVideoADListener {
    final CyvezaAddCoinDialogFragment fragment;

    CoinsLoadSubscriber(CyvezaAddCoinDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void handleData(AddParEntity entity) {
        fragment.advertiseCoins = entity.getRewardAmount();
        fragment.textAdvertiseNote.setText("看完视频得" + entity.getRewardAmount() + "金币");
        // The entry is hidden first, so it stays hidden unless onADLoad shows it, and a toReward
        // other than 1 never loads an ad.
        fragment.btnAdvertise.setVisibility(View.GONE);
        fragment.imgSplitSecond.setVisibility(View.GONE);
        if (entity.getToReward() == 1) {
            fragment.rewardVideoAd = new RewardVideoAD(fragment.getActivity(), PreferenceStore.getGdtAppId(), "YOUR_GDT_POS_ID", this, true);
            fragment.rewardVideoAd.loadAD();
        }
        if (entity.getToShare() != 1) {
            fragment.btnShare.setVisibility(View.GONE);
            fragment.imgSplitThird.setVisibility(View.GONE);
        }
    }

    /**
     * Errors from the settings request are ignored and the dialog's entries stay unchanged.
     */
    @Override
    protected void handleMessage(String msg) {
    }

    @Override
    public void onADLoad() {
        fragment.btnAdvertise.setVisibility(View.VISIBLE);
        fragment.imgSplitSecond.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReward() {
        // The same advertiseCoins value is sent as the amount and also given to the callback for
        // its toast.
        ApiClient.getInstance().create(ApiService.class)
                .addAdvCoin(UserManager.getInstance().getAppToken(), "金币", fragment.advertiseCoins)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddCoinRewardCallback(fragment.advertiseCoins));
    }

    @Override
    public void onError(AdError adError) {
        Toast.makeText(MainApplication.getInstance(), adError.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onADClick() {
    }

    @Override
    public void onADClose() {
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onADShow() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onVideoComplete() {
    }
}
