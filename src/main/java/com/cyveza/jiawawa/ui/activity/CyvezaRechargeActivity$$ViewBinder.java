/*
 * Binds CyvezaRechargeActivity's balance tab strip, view pager and toolbar to its fields by
 * numeric resource id, and clears all three again on unbind.
 */
package com.cyveza.jiawawa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CyvezaRechargeActivity$$ViewBinder<T extends CyvezaRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field if the id is not found in the
    // source, so each field is set only when its view exists.
    view = finder.findRequiredView(source, 2131231160, "field 'mTabBalance'");
    target.mTabBalance = finder.castView(view, 2131231160, "field 'mTabBalance'");
    view = finder.findRequiredView(source, 2131231286, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131231286, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131231205, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131231205, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mTabBalance = null;
    target.mViewPager = null;
    target.mToolbar = null;
  }
}
