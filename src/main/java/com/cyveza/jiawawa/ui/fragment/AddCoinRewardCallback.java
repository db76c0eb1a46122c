/*
 * Shows the result of a coin reward request as a toast on the application context. A succeed value
 * of 1 announces the coin count and refreshes the user, and any other value shows a different long
 * toast.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.widget.Toast;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.modle.entity.AdvCoinEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.net.GenericObserver;

/**
 * Outcome of the add-coin dialog's video reward; the refreshed user carries the new coins.
 */
class AddCoinRewardCallback extends GenericObserver<AdvCoinEntity> {
    /**
     * The amount shown in the success toast comes from the caller and is not read from the result.
     */
    final int coins;

    AddCoinRewardCallback(int coins) {
        this.coins = coins;
    }

    @Override
    protected void handleData(AdvCoinEntity result) {
        if (result.getSucceed() == 1) {
            Toast.makeText(MainApplication.getInstance(), "恭喜，获得" + coins + "个金币！", Toast.LENGTH_LONG).show();
            UserManager.getInstance().refreshUser();
        } else {
            Toast.makeText(MainApplication.getInstance(), "点击过快，请关闭广告后再试！", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void handleMessage(String msg) {
        Toast.makeText(MainApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
