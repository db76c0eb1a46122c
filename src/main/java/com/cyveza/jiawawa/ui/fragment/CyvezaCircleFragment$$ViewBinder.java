/*
 * Attaches the eight view fields of CyvezaCircleFragment to views in a layout and later releases
 * them. bind must run before the fragment uses any of these fields, and after unbind each of them
 * reads null.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class CyvezaCircleFragment$$ViewBinder<T extends CyvezaCircleFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when source has no view with the
   * given id. castView then casts the view to the field's declared type and fails with the same
   * description on a mismatch, so a layout missing any one of these ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231206, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131231206, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131230778, "field 'btnSend'");
    target.btnSend = finder.castView(view, 2131230778, "field 'btnSend'");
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

  /**
   * Clears the same eight fields that bind set and only drops the references.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.btnSend = null;
    target.recyclePlayerView = null;
    target.mRefreshLayout = null;
    target.emptyLayout = null;
    target.commentLayout = null;
    target.btnSendComment = null;
    target.etSendComment = null;
  }
}
