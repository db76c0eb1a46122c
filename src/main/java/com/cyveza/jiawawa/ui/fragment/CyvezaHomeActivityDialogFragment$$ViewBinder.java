/*
 * Binds the dialog's two ImageView fields: bind finds each required view by its integer id and
 * casts it into its field, failing on a missing view, and unbind sets both fields to null so the
 * views are released.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class CyvezaHomeActivityDialogFragment$$ViewBinder<T extends com.cyveza.jiawawa.ui.fragment.CyvezaHomeActivityDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131230748, "field 'mActivityImg'");
    target.mActivityImg = finder.castView(view, 2131230748, "field 'mActivityImg'");
    view = finder.findRequiredView(source, 2131230801, "field 'mCloseActivity'");
    target.mCloseActivity = finder.castView(view, 2131230801, "field 'mCloseActivity'");
  }

  @Override
  public void unbind(T target) {
    target.mActivityImg = null;
    target.mCloseActivity = null;
  }
}
