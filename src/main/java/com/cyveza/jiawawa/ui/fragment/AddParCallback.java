/*
 * Applies the ad and share settings from the server reply to the catch-result dialog. It stores
 * the reward amount, unit, daily limit and ad slot on the fragment. When allowed, it creates and
 * loads a reward video ad whose CatchResultRewardAdListener later claims coins through
 * AdCoinCallback, and it shows the share button.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.AddParEntity;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.ui.activity.CyvezaPlayActivity;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

class AddParCallback extends GenericObserver<AddParEntity> {

    final CyvezaCatchResultDialogFragment fragment;

    AddParCallback(CyvezaCatchResultDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected void handleData(AddParEntity result) {
        // The host must be a CyvezaPlayActivity.
        CyvezaPlayActivity activity = (CyvezaPlayActivity)fragment.getActivity();
        // adPosId is passed as the third RewardVideoAD argument. rewardUnit is shown as the reward
        // unit in AdCoinCallback's toast.
        fragment.adPosId = "YOUR_GDT_POS_ID";
        fragment.rewardUnit = "金币";
        fragment.rewardAmount = result.getRewardAmount();
        fragment.advDayLimit = result.getAdvDayLimit();
        // Each branch needs its flag equal to 1 and the user's total_coin below 50; total_coin is
        // parsed with Integer.valueOf, which throws NumberFormatException on non-numeric text.
        if(result.getToReward() == 1 && Integer.valueOf(UserManager.getInstance().getUser().total_coin).intValue() < 50) {  //可以广告得币
            // The listener keeps this callback so it can reach the fragment's fields later.
            fragment.rewardVideoAd = new RewardVideoAD(activity, PreferenceStore.getGdtAppId(), fragment.adPosId, new CatchResultRewardAdListener(this, activity), true);
            fragment.rewardVideoAd.loadAD();  //加载广告内容。
        }

        if(result.getToShare() == 1 && Integer.valueOf(UserManager.getInstance().getUser().total_coin).intValue() < 50) {  //显示分享按钮
            fragment.mShare.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void handleMessage(String msg) {
    }
}
