/*
 * Loads the lottery entries for the win screen and records the winning entry in winIndex. It hands
 * the list and the index to the adapter, then sets the activity as the go button's click listener,
 * so this call sets the listener only after a list has arrived. A null list skips both steps. On
 * failure the message is toasted, and the activity is closed if it is not already finishing.
 */
package com.cyveza.jiawawa.ui.activity;

import com.cyveza.jiawawa.modle.entity.LotteryEntity;
import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.utils.LogUtils;

import java.util.List;

class WinListCallback extends GenericObserver<List<LotteryEntity>> {

    final CyvezaWinActivity activity;

    WinListCallback(CyvezaWinActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleData(List<LotteryEntity> data) {
        if (activity.isActivityGone()) return;
        activity.lotteries = data;
        if (activity.lotteries != null) {
            // The first entry with selected == 1 becomes winIndex and is reset to 0. Later
            // flagged entries stay as they are. If none is flagged, winIndex keeps its
            // previous value.
            for (int i = 0; i < activity.lotteries.size(); i++) {
                if (activity.lotteries.get(i).getSelected() == 1) {
                    activity.winIndex = i;
                    // Example: selected flags 0,1,1 give winIndex 1 and leave the flags as 0,0,1.
                    activity.lotteries.get(i).setSelected(0);
                    LogUtils.logError(CyvezaWinActivity.TAG, "Win position " + i);
                    break;
                }
            }
            activity.adapter.setData(activity.lotteries, activity.winIndex);
            activity.mGo.setOnClickListener(activity);
        }
    }

    @Override
    protected void handleMessage(String msg) {
        activity.showToast(msg);
        if (activity != null) {
            if (!activity.isDestroyed()) {
                if (activity.isDestroyed() || !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
