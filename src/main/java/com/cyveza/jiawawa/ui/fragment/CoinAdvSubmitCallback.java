/*
 * Handles the server's answer to a coin claim sent by MineRewardAdListener.requestCoinReward,
 * reaching the mine fragment's fields through the listener's loader.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.AdvCoinEntity;

class CoinAdvSubmitCallback extends GenericObserver<AdvCoinEntity> {
  final MineRewardAdListener rewardListener;

  CoinAdvSubmitCallback(MineRewardAdListener rewardListener) {
    this.rewardListener = rewardListener;
  }

  /**
   * The toast amount and unit come from rewardAmount and rewardUnit, set in RewardAdLoadCallback
   * from getRewardAmount and a fixed label.
   */
  @Override protected void handleData(AdvCoinEntity entity) {
    // A succeed value of 1 shows the reward toast; any other value shows the tap-too-fast notice
    // instead.
    if (entity.getSucceed() == 1) {
      Toast.makeText(rewardListener.activity, "恭喜，获得" + rewardListener.loader.mineFragment.rewardAmount + "个" + rewardListener.loader.mineFragment.rewardUnit + "！",
          Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(rewardListener.activity, "点击过快，请关闭广告后再试！", Toast.LENGTH_LONG).show();
    }
    // Both outcomes hide the ad button and its divider; they become visible again only when
    // MineRewardAdListener.onADLoad runs for a newly loaded ad.
    rewardListener.loader.mineFragment.btnAdvertise.setVisibility(View.GONE);
    rewardListener.loader.mineFragment.imgSplit.setVisibility(View.GONE);
  }

  @Override protected void handleMessage(String message) {

  }
}
