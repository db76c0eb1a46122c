/*
 * Shows the mine fragment's reward video ad, which RewardAdLoadCallback creates and loads, over
 * the fragment's activity.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

class MineAdClickListener implements View.OnClickListener{
  final CyvezaMineFragment mineFragment;

  MineAdClickListener(CyvezaMineFragment mineFragment) {
    this.mineFragment = mineFragment;
  }

  @Override public void onClick(View v) {
    mineFragment.rewardVideoAd.showAD(mineFragment.getActivity());
  }
}
