package com.cyveza.jiawawa.ui.activity;

import android.widget.Toast;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

/**
 * Reports reward video events to the user with long toasts.
 */
class RewardAdListener implements RewardVideoADListener{

    final RewardVideoCallback owner;

    // 1 once the video has played to the end
    private int videoComplete;

    RewardAdListener(RewardVideoCallback callback){
        this.owner = callback;
        videoComplete = 0;
    }

    @Override
    public void onADLoad() {

    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onADShow() {
        Toast.makeText(owner.activity,"广告时间很短，请不要关闭！",Toast.LENGTH_LONG).show();
    }

    @Override
    public void onADExpose() {

    }

    @Override
    public void onReward() {

    }

    @Override
    public void onADClick() {
        // Before the video ends, a click only shows a hint. After the end, the first click calls
        // claimSignInReward and clears the flag.
        if(videoComplete==0){
            Toast.makeText(owner.activity,"在播完后得金币，请按回退键[<]",Toast.LENGTH_LONG).show();
        } else{
            videoComplete = 0;
            owner.activity.claimSignInReward();
        }
    }

    @Override
    public void onVideoComplete() {
        // Cleared again by the click that claims the reward.
        videoComplete = 1;
        Toast.makeText(owner.activity,"在广告上面点击，立即获得金币！",Toast.LENGTH_LONG).show();
    }

    @Override
    public void onADClose() {
        Toast.makeText(owner.activity,"谢谢观看广告！请两分钟后再点。",Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(AdError adError) {
        Toast.makeText(owner.activity,"错误点击，请关闭广告再试！",Toast.LENGTH_LONG).show();
    }
}
