/*
 * Binds the four views of the coin history screen, the toolbar, record list, refresh layout and
 * empty layout, from the source onto the target, and unbind sets each field back to null. Every
 * lookup is required, so a layout missing one of these ids fails at bind time with a message that
 * names the field.
 */
package com.cyveza.jiawawa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public class CyvezaMyCoinHistoryActivity$$ViewBinder<T extends CyvezaMyCoinHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One View local is reused, and each find and its cast share the same id.
        View view;
        view = finder.findRequiredView(source, 2131231205, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, 2131231205, "field 'mToolbar'");
        view = finder.findRequiredView(source, 2131230803, "field 'mCoinHistoryRecyclerView'");
        target.mCoinHistoryRecyclerView = finder.castView(view, 2131230803, "field 'mCoinHistoryRecyclerView'");
        view = finder.findRequiredView(source, 2131231157, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, 2131231157, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, 2131230804, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, 2131230804, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mCoinHistoryRecyclerView = null;
        target.mRefreshLayout = null;
        target.emptyLayout = null;
    }
}
