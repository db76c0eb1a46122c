/*
 * Reports a sign-in reward. When sign is 1, the main activity shows its success view, and a long
 * toast joins the coin count with rewardName, which RewardVideoCallback sets. Other values show
 * nothing, and a failure message is toasted.
 */
package com.cyveza.jiawawa.ui.activity;

import android.widget.Toast;

import com.cyveza.jiawawa.modle.entity.SigninSuccessEntity;
import com.cyveza.jiawawa.net.GenericObserver;

class SignInResultCallback extends GenericObserver<SigninSuccessEntity> {

    final CyvezaMainActivity activity;

    SignInResultCallback(CyvezaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleData(SigninSuccessEntity data) {
        if (activity.isActivityGone()) return;
        if(data.getSign()==1) {
            activity.showSignInSuccess(data);
            Toast.makeText(activity.getApplicationContext(),"恭喜，获得"
                +data.getCoin()+"个"+activity.rewardName+"！",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void handleMessage(String msg) {
        activity.showToast(msg);
    }
}
