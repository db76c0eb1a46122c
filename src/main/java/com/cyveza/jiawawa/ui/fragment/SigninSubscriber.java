package com.cyveza.jiawawa.ui.fragment;

import android.widget.Toast;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.net.EntityObserver;

/**
 * Result of claiming the sign-in share bonus. The dialog is gone by then, so toasts use the
 * application; the refreshed user carries the new coins.
 */
class SigninSubscriber extends EntityObserver {
    final CyvezaSignInSucDialogFragment fragment;

    SigninSubscriber(CyvezaSignInSucDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void handleSuccess() {
        Toast.makeText(MainApplication.getInstance(), "分享成功，获得" + fragment.successInfo.getReward_coin() + "个金币！", Toast.LENGTH_SHORT).show();
        UserManager.getInstance().refreshUser();
    }

    @Override
    protected void handleMessage(String msg) {
        Toast.makeText(MainApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
