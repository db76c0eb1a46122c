/*
 * Binds mWinIcon of CyvezaWinDialogFragment by resource id and nulls it in unbind;
 * findRequiredView throws if the view is missing.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class CyvezaWinDialogFragment$$ViewBinder<T extends CyvezaWinDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231297, "field 'mWinIcon'");
    target.mWinIcon = finder.castView(view, 2131231297, "field 'mWinIcon'");
  }

  @Override public void unbind(T target) {
    target.mWinIcon = null;
  }
}
