/*
 * Sends the invite code when the keyboard's search or done action is pressed.
 */
package com.cyveza.jiawawa.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cyveza.jiawawa.utils.LogUtils;

class InviteCodeEditorListener implements TextView.OnEditorActionListener {

    final CyvezaInputInviteCodeActivity activity;

    InviteCodeEditorListener(CyvezaInputInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        LogUtils.logDefault("actionId==" + actionId);
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            // The trimmed text goes into activity.inviteCode, which InviteCodeCallback later
            // writes into the user.
            activity.inviteCode = activity.mInviteCode.getText().toString().trim();
            // Blank input is still consumed but sends nothing.
            if (!TextUtils.isEmpty(activity.inviteCode)) activity.bindInviteCode();
            return true;
        } else {
            // Other actions return false, so the default editor handling runs.
            return false;
        }
    }

}
