/*
 * Binds the eight views that CyvezaRequestExpressActivity uses for its toolbar, toy list, address
 * row, select-all controls, selection count and confirm button to its fields. unbind sets each of
 * the eight back to null.
 */
package com.cyveza.jiawawa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;

public class CyvezaRequestExpressActivity$$ViewBinder<T extends CyvezaRequestExpressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up and then cast in a pair of calls, and the quoted text names the field
    // in the error raised when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, 2131231205, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131231205, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131230851, "field 'mToysRecyclerView'");
    target.mToysRecyclerView = finder.castView(view, 2131230851, "field 'mToysRecyclerView'");
    view = finder.findRequiredView(source, 2131230878, "field 'btnExpress'");
    target.btnExpress = finder.castView(view, 2131230878, "field 'btnExpress'");
    view = finder.findRequiredView(source, 2131230877, "field 'tvAddressInfo'");
    target.tvAddressInfo = finder.castView(view, 2131230877, "field 'tvAddressInfo'");
    // This lookup passes the R.id.checkbox constant rather than a literal id, and it uses the same
    // id for both findRequiredView and castView, as the other pairs do.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mAllCheckBox'");
    target.mAllCheckBox = finder.castView(view, R.id.checkbox, "field 'mAllCheckBox'");
    view = finder.findRequiredView(source, 2131230824, "field 'mCount'");
    target.mCount = finder.castView(view, 2131230824, "field 'mCount'");
    view = finder.findRequiredView(source, 2131231120, "field 'mSelectAllLayout'");
    target.mSelectAllLayout = finder.castView(view, 2131231120, "field 'mSelectAllLayout'");
    view = finder.findRequiredView(source, 2131230809, "field 'mConfirmButton'");
    target.mConfirmButton = finder.castView(view, 2131230809, "field 'mConfirmButton'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mToysRecyclerView = null;
    target.btnExpress = null;
    target.tvAddressInfo = null;
    target.mAllCheckBox = null;
    target.mCount = null;
    target.mSelectAllLayout = null;
    target.mConfirmButton = null;
  }
}
