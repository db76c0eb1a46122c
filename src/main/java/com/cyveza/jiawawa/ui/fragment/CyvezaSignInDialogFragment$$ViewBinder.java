/*
 * Attaches the three views of the sign-in dialog to CyvezaSignInDialogFragment's fields by id,
 * casting each view to its field's type, and clears them again on unbind. Each lookup is required,
 * so bind must run on a view tree that contains all three ids.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;

public class CyvezaSignInDialogFragment$$ViewBinder<T extends com.cyveza.jiawawa.ui.fragment.CyvezaSignInDialogFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_signin_day_coins, "field 'rvSigninDayCoins'");
        target.rvSigninDayCoins = finder.castView(view, R.id.rv_signin_day_coins, "field 'rvSigninDayCoins'");
        view = finder.findRequiredView(source, R.id.iv_signin, "field 'ivSignin'");
        target.ivSignin = finder.castView(view, R.id.iv_signin, "field 'ivSignin'");
        view = finder.findRequiredView(source, R.id.tv_seven_coin_count, "field 'tvSevenCoinCount'");
        target.tvSevenCoinCount = finder.castView(view, R.id.tv_seven_coin_count, "field 'tvSevenCoinCount'");
    }

    /**
     * Nulls the same three fields so the fragment keeps no view references; they stay null until
     * bind runs again.
     */
    @Override public void unbind(T target) {
        target.rvSigninDayCoins = null;
        target.ivSignin = null;
        target.tvSevenCoinCount = null;
    }
}
