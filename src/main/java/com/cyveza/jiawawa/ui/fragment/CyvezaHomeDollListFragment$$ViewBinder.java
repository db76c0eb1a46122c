/*
 * Binds the RecyclerView, SwipeRefreshLayout and tip RelativeLayout fields of the doll list
 * fragment. bind finds each required view by its integer id and casts it into its field, and
 * unbind sets all three to null so the fragment keeps no view after unbinding.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class CyvezaHomeDollListFragment$$ViewBinder<T extends com.cyveza.jiawawa.ui.fragment.CyvezaHomeDollListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231219, "field 'mToysRecyclerView'");
    target.mToysRecyclerView = finder.castView(view, 2131231219, "field 'mToysRecyclerView'");
    view = finder.findRequiredView(source, 2131231157, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, 2131231157, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, 2131230894, "field 'mTipView'");
    target.mTipView = finder.castView(view, 2131230894, "field 'mTipView'");
  }

  @Override
  public void unbind(T target) {
    target.mToysRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTipView = null;
  }
}
