/*
 * Attaches the six view fields of CyvezaCirclePlayerListFragment to views and releases them in
 * unbind. These are the list, refresh, empty and comment fields, with no toolbar or send-icon
 * field.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class CyvezaCirclePlayerListFragment$$ViewBinder<T extends CyvezaCirclePlayerListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted description if source lacks the id, and each cast fails the
   * same way if the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231094, "field 'recyclePlayerView'");
    target.recyclePlayerView = finder.castView(view, 2131231094, "field 'recyclePlayerView'");
    view = finder.findRequiredView(source, 2131231158, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, 2131231158, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, 2131230860, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, 2131230860, "field 'emptyLayout'");
    view = finder.findRequiredView(source, 2131231085, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, 2131231085, "field 'commentLayout'");
    view = finder.findRequiredView(source, 2131231249, "field 'btnSendComment'");
    target.btnSendComment = finder.castView(view, 2131231249, "field 'btnSendComment'");
    view = finder.findRequiredView(source, 2131230873, "field 'etSendComment'");
    target.etSendComment = finder.castView(view, 2131230873, "field 'etSendComment'");
  }

  @Override public void unbind(T target) {
    target.recyclePlayerView = null;
    target.mRefreshLayout = null;
    target.emptyLayout = null;
    target.commentLayout = null;
    target.btnSendComment = null;
    target.etSendComment = null;
  }
}
