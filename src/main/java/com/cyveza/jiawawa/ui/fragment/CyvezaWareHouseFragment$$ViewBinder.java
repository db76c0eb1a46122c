/*
 * Binds the five view fields of CyvezaWareHouseFragment by resource id in bind, and sets the same
 * five fields back to null in unbind so the fragment keeps no view references after unbinding.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class CyvezaWareHouseFragment$$ViewBinder<T extends CyvezaWareHouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, naming the field in its message;
    // castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, 2131231205, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131231205, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131231219, "field 'mToysRecyclerView'");
    target.mToysRecyclerView = finder.castView(view, 2131231219, "field 'mToysRecyclerView'");
    view = finder.findRequiredView(source, 2131231157, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, 2131231157, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, 2131231292, "field 'rlTipView'");
    target.rlTipView = finder.castView(view, 2131231292, "field 'rlTipView'");
    view = finder.findRequiredView(source, 2131231241, "field 'tvGameHistory'");
    target.tvGameHistory = finder.castView(view, 2131231241, "field 'tvGameHistory'");
  }

  /**
   * Any field added to bind must also be nulled here.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mToysRecyclerView = null;
    target.mRefreshLayout = null;
    target.rlTipView = null;
    target.tvGameHistory = null;
  }
}
