/*
 * Handles the server reply to the coin claim sent by
 * CatchResultRewardAdListener.requestCoinReward, showing a long toast on that listener's activity;
 * the success text takes rewardAmount and rewardUnit from the dialog fragment that AddParCallback
 * filled in.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.widget.Toast;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.AdvCoinEntity;

class AdCoinCallback extends GenericObserver<AdvCoinEntity> {
    final CatchResultRewardAdListener listener;

    AdCoinCallback(CatchResultRewardAdListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    protected void handleData(AdvCoinEntity result) {
        // Any value other than 1 shows the second message.
        if(result.getSucceed() == 1) {
            Toast.makeText(listener.activity, "恭喜，获得" + listener.callback.fragment.rewardAmount + "个" + listener.callback.fragment.rewardUnit + "！", Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(listener.activity, "点击过快，请关闭广告后再试！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Messages delivered here are dropped, so no toast appears for them.
     */
    @Override
    protected void handleMessage(String msg) {
    }
}
