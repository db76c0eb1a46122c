/*
 * When the response's toReward is 1, stores the ad position, reward name, reward amount and daily
 * limit on the main activity. It then creates a reward video ad whose events go to
 * RewardAdListener and starts loading it. Any other value, or a failure, does nothing.
 */
package com.cyveza.jiawawa.ui.activity;

import com.cyveza.jiawawa.modle.entity.AddParEntity;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.net.GenericObserver;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

class RewardVideoCallback extends GenericObserver<AddParEntity> {

    final CyvezaMainActivity activity;

    RewardVideoCallback(CyvezaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleData(AddParEntity data) {
        if(data.getToReward()==1) {
            activity.adPosId="YOUR_GDT_POS_ID";
            activity.rewardName="金币";
            activity.rewardAmount = data.getRewardAmount();
            activity.dayLimit = data.getAdvDayLimit();

            activity.rewardVideoAd = new RewardVideoAD(activity, PreferenceStore
                .getGdtAppId(), activity.adPosId, new RewardAdListener(this),true) ;
            activity.rewardVideoAd.loadAD();

        }
    }

    @Override
    protected void handleMessage(String msg) {

    }

}
