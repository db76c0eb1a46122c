package com.cyveza.jiawawa.ui.fragment;

import com.cyveza.jiawawa.modle.entity.UserEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;

/**
 * Waits for the user (and the share info fetched with it) before the share choices open.
 */
class LoginCallback implements UserManager.UserListener {
    final CyvezaSignInSucDialogFragment fragment;

    LoginCallback(CyvezaSignInSucDialogFragment fragment) {
        this.fragment = fragment;
        // Nothing else may refresh the user now, so ask for it here.
        UserManager.getInstance().refreshUser();
    }

    @Override
    public void onUserChanged(UserEntity user) {
        if (user != null) {
            UserManager.getInstance().removeListener(this);
            fragment.showShareDialog();
        }
    }
}
