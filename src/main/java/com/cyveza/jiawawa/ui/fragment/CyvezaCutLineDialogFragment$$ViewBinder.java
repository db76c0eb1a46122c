/*
 * Fills and clears the four view fields of CyvezaCutLineDialogFragment. The fragment binds in
 * onCreateView, so these fields are set before onViewCreated calls updateStyle.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class CyvezaCutLineDialogFragment$$ViewBinder<T extends CyvezaCutLineDialogFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a wrong view type stops binding with an error naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131230788, "field 'mCancel'");
    target.mCancel = finder.castView(view, 2131230788, "field 'mCancel'");
    view = finder.findRequiredView(source, 2131230834, "field 'mCutlineLayout'");
    target.mCutlineLayout = finder.castView(view, 2131230834, "field 'mCutlineLayout'");
    view = finder.findRequiredView(source, 2131231196, "field 'mTobuy'");
    target.mTobuy = finder.castView(view, 2131231196, "field 'mTobuy'");
    view = finder.findRequiredView(source, 2131231198, "field 'mToknow'");
    target.mToknow = finder.castView(view, 2131231198, "field 'mToknow'");
  }

  @Override public void unbind(T target) {
    target.mCancel = null;
    target.mCutlineLayout = null;
    target.mTobuy = null;
    target.mToknow = null;
  }
}
