/*
 * A click in the sign-in dialog plays the main activity's reward video ad. SignInCallback only
 * attaches this listener when that ad is set.
 */
package com.cyveza.jiawawa.ui.activity;

import android.view.View;

class SignInDialogClickListener implements View.OnClickListener {

    final SignInCallback owner;

    SignInDialogClickListener(SignInCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onClick(View v) {
        owner.activity.rewardVideoAd.showAD(owner.activity);
    }
}
