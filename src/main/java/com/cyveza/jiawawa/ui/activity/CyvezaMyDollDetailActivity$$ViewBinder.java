/*
 * Connects the doll detail activity's sixteen view fields to views in its layout and releases
 * them. bind finds each view by resource id, casts it to the type the activity declares for that
 * field and assigns it. unbind nulls the same sixteen fields. A field's name does not always match
 * its id, so a layout change must be checked against the ids here.
 */
package com.cyveza.jiawawa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;

public class CyvezaMyDollDetailActivity$$ViewBinder<T extends CyvezaMyDollDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails at once on a missing view, and each cast fails on a view of the wrong
        // type; the quoted text names the field in that error. Because the assignments run in
        // order, a failure leaves the fields above it set and the rest unassigned.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
        target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
        view = finder.findRequiredView(source, R.id.tv_express, "field 'tvExpress'");
        target.tvExpress = finder.castView(view, R.id.tv_express, "field 'tvExpress'");
        view = finder.findRequiredView(source, R.id.tv_express_number, "field 'tvExpressNumber'");
        target.tvExpressNumber = finder.castView(view, R.id.tv_express_number, "field 'tvExpressNumber'");
        // tvTips is taken from the tv_status_explain view; bindDetail fills it with detailInfo's
        // copywriting when the status is 0 or -1.
        view = finder.findRequiredView(source, R.id.tv_status_explain, "field 'tvTips'");
        target.tvTips = finder.castView(view, R.id.tv_status_explain, "field 'tvTips'");
        // The activity declares btnSend as a TextView, so this cast only needs the view to be a
        // TextView or one of its subclasses.
        view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
        target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
        // These two rows hold the courier name and number, and bindDetail shows or hides both
        // according to the express status.
        view = finder.findRequiredView(source, R.id.rl_express, "field 'rlExpress'");
        target.rlExpress = finder.castView(view, R.id.rl_express, "field 'rlExpress'");
        view = finder.findRequiredView(source, R.id.rl_express_number, "field 'rlExpressNumber'");
        target.rlExpressNumber = finder.castView(view, R.id.rl_express_number, "field 'rlExpressNumber'");
        view = finder.findRequiredView(source, R.id.tv_express_title, "field 'tvExpressTitle'");
        target.tvExpressTitle = finder.castView(view, R.id.tv_express_title, "field 'tvExpressTitle'");
        view = finder.findRequiredView(source, R.id.tv_express_number_title, "field 'tvExpressNumberTitle'");
        target.tvExpressNumberTitle = finder.castView(view, R.id.tv_express_number_title, "field 'tvExpressNumberTitle'");
    }

    @Override public void unbind(T target) {
        // Drops every view reference, so the target holds none after unbind; the fields must not
        // be read again until bind runs.
        target.mToolbar = null;
        target.mRefreshLayout = null;
        target.ivIcon = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvStatus = null;
        target.tvNumber = null;
        target.tvRecord = null;
        target.tvExpress = null;
        target.tvExpressNumber = null;
        target.tvTips = null;
        target.btnSend = null;
        target.rlExpress = null;
        target.rlExpressNumber = null;
        target.tvExpressTitle = null;
        target.tvExpressNumberTitle = null;
    }
}
