/*
 * Decides from the sign-in status whether to show the sign-in dialog on the main screen: only when
 * is_sign is 0, total_coin is below 50 and rewardVideoAd is already set. For example, 49 coins
 * qualifies and 50 does not. The dialog's click plays that ad through SignInDialogClickListener.
 * The dialog is added with commitAllowingStateLoss, so the add does not throw if state was saved.
 * Failures are ignored.
 */
package com.cyveza.jiawawa.ui.activity;

import com.cyveza.jiawawa.modle.entity.SigninInfoEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.ui.fragment.CyvezaSignInDialogFragment;

class SignInCallback extends GenericObserver<SigninInfoEntity> {

    final CyvezaMainActivity activity;

    SignInCallback(CyvezaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleData(SigninInfoEntity data) {
        if (activity.isActivityGone()) return;
        UserManager.getInstance().getUser();
        if (data.getIs_sign() == 0 && data.getTotal_coin() < 50 && activity.rewardVideoAd != null) {
            activity.signInDialog = CyvezaSignInDialogFragment.newInstance(data);
            activity.signInDialog.setSignInClickListener(new SignInDialogClickListener(this));
            if (!activity.signInDialog.isAdded()) {
                activity.getSupportFragmentManager().beginTransaction().add(activity.signInDialog, "signin").commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void handleMessage(String msg) {

    }

}
