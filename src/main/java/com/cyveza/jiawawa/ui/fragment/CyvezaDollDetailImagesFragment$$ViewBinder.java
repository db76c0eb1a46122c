/*
 * Binds the fragment's one RecyclerView field: bind finds the required view by its integer id and
 * casts it into mImageRecyclerView, and unbind clears the field so the fragment stops holding the
 * view.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class CyvezaDollDetailImagesFragment$$ViewBinder<T extends com.cyveza.jiawawa.ui.fragment.CyvezaDollDetailImagesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131230904, "field 'mImageRecyclerView'");
    target.mImageRecyclerView = finder.castView(view, 2131230904, "field 'mImageRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mImageRecyclerView = null;
  }
}
