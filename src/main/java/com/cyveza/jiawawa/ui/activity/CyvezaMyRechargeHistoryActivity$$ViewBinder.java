/*
 * Connects the recharge history activity's four view fields to layout views by id, and unbind
 * releases them. Each lookup fails with an error naming the field if its view is missing or of the
 * wrong type. The list field reads coin_list and the empty layout reads coin_empty_layout.
 */
package com.cyveza.jiawawa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;

public class CyvezaMyRechargeHistoryActivity$$ViewBinder<T extends CyvezaMyRechargeHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.coin_list, "field 'mRechargeListRecyclerView'");
    target.mRechargeListRecyclerView = finder.castView(view, R.id.coin_list, "field 'mRechargeListRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.coin_empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.coin_empty_layout, "field 'emptyLayout'");
  }

  /**
   * Clears all four references; they must not be read until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mRechargeListRecyclerView = null;
    target.mRefreshLayout = null;
    target.emptyLayout = null;
  }
}
