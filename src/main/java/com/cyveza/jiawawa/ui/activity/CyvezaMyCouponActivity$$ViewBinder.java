/*
 * Connects the coupon activity's five view fields to views in its layout and clears them again.
 * bind finds each view by resource id, casts it to the field's declared type and stores it. unbind
 * sets the same five fields back to null, so bind must run before any of them is read.
 */
package com.cyveza.jiawawa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;

public class CyvezaMyCouponActivity$$ViewBinder<T extends CyvezaMyCouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails at once on a missing or mistyped view, and the quoted text names the
        // field in that error; a failure leaves the fields above it set and the ones below
        // unassigned.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.coupon_list, "field 'mCouponListRecyclerView'");
        target.mCouponListRecyclerView = finder.castView(view, R.id.coupon_list, "field 'mCouponListRecyclerView'");
        view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    }

    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.tvTitle = null;
        target.mRefreshLayout = null;
        target.mCouponListRecyclerView = null;
        target.emptyLayout = null;
    }
}
