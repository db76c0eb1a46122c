/*
 * Binds the confirm and cancel buttons of PostDollConfirmDialogFragment by resource id, and sets
 * both back to null in unbind. findRequiredView throws if either view is missing from the layout,
 * and the description string names the field in that error.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class PostDollConfirmDialogFragment$$ViewBinder<T extends PostDollConfirmDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231077, "field 'mConfirm'");
    target.mConfirm = finder.castView(view, 2131231077, "field 'mConfirm'");
    view = finder.findRequiredView(source, 2131230788, "field 'mCancel'");
    target.mCancel = finder.castView(view, 2131230788, "field 'mCancel'");
  }

  @Override public void unbind(T target) {
    target.mConfirm = null;
    target.mCancel = null;
  }
}
