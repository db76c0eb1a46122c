/*
 * Handles the reply to binding an invite code. On success it shows a toast, hides the keyboard,
 * stores the code in the cached user's invite_id, updates the screen and asks UserManager to
 * refresh the user. On failure it shows the message.
 */
package com.cyveza.jiawawa.ui.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.manager.UserManager;

class InviteCodeCallback extends GenericObserver {

    final CyvezaInputInviteCodeActivity activity;

    InviteCodeCallback(CyvezaInputInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleData(Object data) {
        // The payload is cast to String.
        onInviteBound ((String) data);
    }

    protected void onInviteBound(String result) {
        if (activity.isActivityGone()) return;
        activity.showToastRes(R.string.text_invite_suc);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.mInviteCode.getWindowToken(), 0);
        // The cached user is updated before updateUserView, so the view shows the new invite_id
        // right away.
        UserManager.getInstance().getUser().invite_id = activity.inviteCode;
        activity.updateUserView ();
        UserManager.getInstance().refreshUser();
    }

    @Override
    protected void handleMessage(String msg) {
        activity.showToast(msg);
    }

}
