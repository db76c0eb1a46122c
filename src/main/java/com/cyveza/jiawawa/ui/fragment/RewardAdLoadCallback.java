/*
 * Stores the server's reward settings on the mine fragment and, when allowed, creates and loads a
 * reward video ad. The stored amount and unit are later read by MineRewardAdListener and
 * CoinAdvSubmitCallback.
 */
package com.cyveza.jiawawa.ui.fragment;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.AddParEntity;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.ui.activity.CyvezaMainActivity;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

class RewardAdLoadCallback extends GenericObserver<AddParEntity> {
  final CyvezaMineFragment mineFragment;

  RewardAdLoadCallback(CyvezaMineFragment mineFragment) {
    this.mineFragment = mineFragment;
  }

  @Override protected void handleData(AddParEntity entity) {
    // The cast throws ClassCastException if the host is not CyvezaMainActivity.
    CyvezaMainActivity mainActivity = (CyvezaMainActivity) mineFragment.getActivity();
    mineFragment.adPosId = "YOUR_GDT_POS_ID";
    mineFragment.rewardUnit = "金币";
    mineFragment.rewardAmount = entity.getRewardAmount();
    mineFragment.advDayLimit = entity.getAdvDayLimit();
    // An ad loads only when getToReward is 1 and total_coin, parsed with Integer.valueOf, is below
    // 25. For example, 24 coins loads an ad and 25 does not. Text that is not a number makes the
    // parse throw.
    if (entity.getToReward() == 1 && Integer.valueOf(UserManager.getInstance().getUser().total_coin) < 25) {
      // The listener keeps this callback to reach the fragment's fields when ad events arrive.
      mineFragment.rewardVideoAd = new RewardVideoAD(mainActivity, PreferenceStore.getGdtAppId(), mineFragment.adPosId, new MineRewardAdListener(this, mainActivity), true);
      mineFragment.rewardVideoAd.loadAD();
    }
  }

  @Override protected void handleMessage(String message) {

  }
}
