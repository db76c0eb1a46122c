/*
 * Binds the login screen's two required views, mRules and mLogin, from the source onto the target,
 * and unbind nulls both so the target drops its view references. Each lookup and its cast share
 * one id and the field's description.
 */
package com.cyveza.jiawawa.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CyvezaLoginActivity$$ViewBinder<T extends CyvezaLoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131231092, "field 'mRules'");
        target.mRules = finder.castView(view, 2131231092, "field 'mRules'");
        view = finder.findRequiredView(source, 2131230995, "field 'mLogin'");
        target.mLogin = finder.castView(view, 2131230995, "field 'mLogin'");
    }

    @Override
    public void unbind(T target) {
        target.mRules = null;
        target.mLogin = null;
    }
}
