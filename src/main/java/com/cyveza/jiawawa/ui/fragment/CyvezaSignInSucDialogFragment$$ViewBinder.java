/*
 * Attaches the five views of the sign-in success dialog, the coin, day and share-reward texts and
 * the back and share buttons, to CyvezaSignInSucDialogFragment's fields by id, casting each view
 * to its field's type.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;

public class CyvezaSignInSucDialogFragment$$ViewBinder<T extends com.cyveza.jiawawa.ui.fragment.CyvezaSignInSucDialogFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each id must exist in cyveza_signin_suc_dialog. A missing one makes findRequiredView fail the
     * whole bind.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_signin_suc_coin, "field 'tvSigninSucCoin'");
        target.tvSigninSucCoin = finder.castView(view, R.id.tv_signin_suc_coin, "field 'tvSigninSucCoin'");
        view = finder.findRequiredView(source, R.id.tv_signin_suc_day, "field 'tvSigninSucDay'");
        target.tvSigninSucDay = finder.castView(view, R.id.tv_signin_suc_day, "field 'tvSigninSucDay'");
        view = finder.findRequiredView(source, R.id.tv_signin_share_coin, "field 'tvSigninShareCoin'");
        target.tvSigninShareCoin = finder.castView(view, R.id.tv_signin_share_coin, "field 'tvSigninShareCoin'");
        // castView converts to the field's declared type, so btn_back must be a TextView and
        // btn_share an ImageView in the layout.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
        target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    }

    /**
     * Sets all five fields back to null so the fragment keeps no view references; they stay null
     * until bind runs again.
     */
    @Override public void unbind(T target) {
        target.tvSigninSucCoin = null;
        target.tvSigninSucDay = null;
        target.tvSigninShareCoin = null;
        target.btnBack = null;
        target.btnShare = null;
    }
}
