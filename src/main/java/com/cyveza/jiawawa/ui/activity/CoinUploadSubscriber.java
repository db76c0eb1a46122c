/*
 * Observes the draw request sent when the win countdown ends. Success does nothing, and a failure
 * message appears as a toast on the win activity.
 */
package com.cyveza.jiawawa.ui.activity;

import com.cyveza.jiawawa.net.EntityObserver;

class CoinUploadSubscriber extends EntityObserver {

    final WinCountdownTimer owner;

    CoinUploadSubscriber(WinCountdownTimer timer) {
        this.owner = timer;
    }

    @Override
    protected void handleSuccess() {

    }

    @Override
    protected void handleMessage(String msg) {
        owner.activity.showToast(msg);
    }
}
