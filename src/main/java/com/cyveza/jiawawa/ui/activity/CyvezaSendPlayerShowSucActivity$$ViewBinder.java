/*
 * Binds CyvezaSendPlayerShowSucActivity's toolbar to its mToolbar field by numeric id, and unbind
 * sets that field back to null.
 */
package com.cyveza.jiawawa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CyvezaSendPlayerShowSucActivity$$ViewBinder<T extends CyvezaSendPlayerShowSucActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231205, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131231205, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
