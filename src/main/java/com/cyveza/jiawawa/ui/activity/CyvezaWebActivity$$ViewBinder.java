/*
 * Binds the six views of the web screen into the fields of a CyvezaWebActivity and clears them
 * again. bind looks up each id in the source through the finder, whose findRequiredView fails when
 * the view is absent, then casts the view to the field's type; the quoted string names the field
 * in that failure message. unbind sets the same six fields to null, so the target keeps no view
 * references after it.
 */
package com.cyveza.jiawawa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;

public class CyvezaWebActivity$$ViewBinder<T extends CyvezaWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        // The container id is cast to the WebContainer field mWebView, so the layout's view with
        // that id must be of that type.
        view = finder.findRequiredView(source, R.id.container, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.container, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.layout_network_exception, "field 'mNetworkExceptionLayout'");
        target.mNetworkExceptionLayout = finder.castView(view, R.id.layout_network_exception, "field 'mNetworkExceptionLayout'");
        view = finder.findRequiredView(source, R.id.tv_tooltitle, "field 'tvTooltitle'");
        target.tvTooltitle = finder.castView(view, R.id.tv_tooltitle, "field 'tvTooltitle'");
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mSwipeRefreshLayout = null;
        target.mWebView = null;
        target.mNetworkExceptionLayout = null;
        target.tvTooltitle = null;
        target.tvTitleRight = null;
    }
}
