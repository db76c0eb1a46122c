/*
 * Binds the record list field of CyvezaDollCatchRecordFragment, failing with the quoted field name
 * if the id is missing or the view has the wrong type. unbind sets the field back to null.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class CyvezaDollCatchRecordFragment$$ViewBinder<T extends CyvezaDollCatchRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231074, "field 'mRecordRecyclerView'");
    target.mRecordRecyclerView = finder.castView(view, 2131231074, "field 'mRecordRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecordRecyclerView = null;
  }
}
