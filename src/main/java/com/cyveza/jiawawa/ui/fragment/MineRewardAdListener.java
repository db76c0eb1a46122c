/*
 * Reacts to reward video ad events for the mine fragment and claims coins from the server. The ad
 * must play to the end, when onVideoComplete sets rewardGranted, and then be clicked. That click
 * calls requestCoinReward, and its result goes to CoinAdvSubmitCallback. onADLoad shows the ad
 * button and divider that CoinAdvSubmitCallback later hides. The remaining events only show toasts
 * or do nothing.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.ui.activity.CyvezaMainActivity;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class MineRewardAdListener implements RewardVideoADListener{
  final CyvezaMainActivity activity;
  final RewardAdLoadCallback loader;
  /**
   * Starts at 0 and becomes 1 only in onVideoComplete. The click that claims the coins resets it,
   * so later clicks send no more requests.
   */
  private int rewardGranted;

  MineRewardAdListener(RewardAdLoadCallback loader, CyvezaMainActivity activity) {
    this.loader = loader;
    this.activity = activity;
    rewardGranted = 0;
  }

  /**
   * Sends the app token with the unit and amount that RewardAdLoadCallback stored on the fragment.
   * The network call runs on the io scheduler, and the answer is handled by CoinAdvSubmitCallback
   * on the main thread.
   */
  public void requestCoinReward() {
    ApiClient.getInstance()
        .create(ApiService.class)
        .addAdvCoin(UserManager.getInstance().getAppToken(), loader.mineFragment.rewardUnit, loader.mineFragment.rewardAmount)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CoinAdvSubmitCallback(this));
  }

  @Override public void onADClick() {
    if (rewardGranted == 0) {
      Toast.makeText(activity, "在播完后得金币，请按回退键[<]", Toast.LENGTH_LONG).show();
    } else {
      // The flag is cleared before the request goes out, so another click while the request is
      // pending finds 0 and only shows the hint.
      rewardGranted = 0;
      requestCoinReward();
    }
  }

  @Override public void onADClose() {
    Toast.makeText(activity, "谢谢观看广告！请两分钟后再点。", Toast.LENGTH_LONG).show();
  }

  @Override public void onADExpose() {

  }

  @Override public void onADLoad() {
    // The button appears only once an ad has loaded, so it cannot be tapped before rewardVideoAd
    // has something to show.
    loader.mineFragment.btnAdvertise.setVisibility(View.VISIBLE);
    loader.mineFragment.imgSplit.setVisibility(View.VISIBLE);
  }

  @Override public void onADShow() {
    Toast.makeText(activity, "广告时间很短，请不要关闭！", Toast.LENGTH_LONG).show();
  }

  @Override public void onError(AdError adError) {
    Toast.makeText(activity, "错误点击，请关闭广告再试！", Toast.LENGTH_LONG).show();
  }

  @Override public void onVideoCached() {

  }

  @Override public void onVideoComplete() {
    // A completed video alone gives nothing; the user still has to click the ad.
    rewardGranted = 1;
    Toast.makeText(activity, "在广告上面点击，立即获得金币！", Toast.LENGTH_LONG).show();
  }

  @Override public void onReward() {

  }
}
