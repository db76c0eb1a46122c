/*
 * Puts the fetched bind copywriting into the invite screen's tips view. Failures are ignored.
 */
package com.cyveza.jiawawa.ui.activity;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.AppCopywriting;

class InviteTipsCallback extends GenericObserver<AppCopywriting> {

    final CyvezaInputInviteCodeActivity activity;

    InviteTipsCallback(CyvezaInputInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleData(AppCopywriting data) {
        // Skips the update if the screen is destroyed or finishing.
        if (activity.isActivityGone()) return;
        activity.tvInviteTips.setText(data.getBind().getCopywriting());
    }

    @Override
    protected void handleMessage(String msg) {

    }

}
