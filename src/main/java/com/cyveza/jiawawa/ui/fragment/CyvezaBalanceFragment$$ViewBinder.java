/*
 * Binds CyvezaBalanceFragment's only view, the toy RecyclerView, by its id and nulls it on unbind;
 * the lookup fails with the quoted description if the view is missing.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class CyvezaBalanceFragment$$ViewBinder<T extends CyvezaBalanceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231219, "field 'mToysRecyclerView'");
    target.mToysRecyclerView = finder.castView(view, 2131231219, "field 'mToysRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mToysRecyclerView = null;
  }
}
