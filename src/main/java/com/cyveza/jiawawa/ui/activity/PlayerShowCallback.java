/*
 * Handles the player-show post result. On success it closes the waiting dialog and replaces this
 * screen with the success screen. On failure it closes the dialog and shows the message.
 */
package com.cyveza.jiawawa.ui.activity;

import com.cyveza.jiawawa.net.EntityObserver;

class PlayerShowCallback extends EntityObserver {

    final CyvezaSendPlayerShowActvitiy activity;

    PlayerShowCallback(CyvezaSendPlayerShowActvitiy activity) {
        this.activity = activity;
    }

    @Override
    protected void handleSuccess() {
        if (activity.isDestroyed() || activity.isFinishing()) return;
        activity.hideWaitingDialog();
        activity.navigateAndFinish(CyvezaSendPlayerShowSucActivity.class);
    }

    @Override
    protected void handleMessage(String msg) {
        activity.hideWaitingDialog();
        activity.showToast(msg);
    }

}
