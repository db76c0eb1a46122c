/*
 * Assigns the toolbar, history list, refresh layout and empty layout of a
 * CyvezaGameHistoryActivity from its layout, and nulls the same four fields in unbind.
 */
package com.cyveza.jiawawa.ui.activity;

import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;

public class CyvezaGameHistoryActivity$$ViewBinder<T extends CyvezaGameHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mBillListRecyclerView = finder.castView(finder.findRequiredView(source, R.id.bill_list_recycler_view, "field 'mBillListRecyclerView'"), R.id.bill_list_recycler_view, "field 'mBillListRecyclerView'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        // Unlike the other three views, emptyLayout is looked up by a literal numeric id rather
        // than an R.id name.
        target.emptyLayout = finder.castView(finder.findRequiredView(source, 2131230860, "field 'emptyLayout'"), 2131230860, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T target) {
        // After unbind these four fields are null, so nothing may touch them past that point.
        target.mToolbar = null;
        target.mBillListRecyclerView = null;
        target.mRefreshLayout = null;
        target.emptyLayout = null;
    }
}
