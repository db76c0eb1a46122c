/*
 * Binds the countdown view and the cancel and play buttons of CyvezaQueueDialogFragment from the
 * dialog layout. A missing id or a wrong view type fails with the quoted field description. unbind
 * sets the same three fields back to null.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;

public class CyvezaQueueDialogFragment$$ViewBinder<T extends CyvezaQueueDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.count_down_view, "field 'mCountDownView'");
    target.mCountDownView = finder.castView(view, R.id.count_down_view, "field 'mCountDownView'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.btn_cancel, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.btn_to_play, "field 'mToPlayGame'");
    target.mToPlayGame = finder.castView(view, R.id.btn_to_play, "field 'mToPlayGame'");
  }

  @Override
  public void unbind(T target) {
    target.mCountDownView = null;
    target.mCancel = null;
    target.mToPlayGame = null;
  }
}
