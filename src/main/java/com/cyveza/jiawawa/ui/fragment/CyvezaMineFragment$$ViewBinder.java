/*
 * Assigns the sixteen annotated view fields of CyvezaMineFragment from a layout and clears them
 * again. bind looks up each id under source through the finder, casts the result to the field's
 * declared type and stores it on target. unbind sets the same sixteen fields back to null. The two
 * methods must list the same fields, so adding a view to the fragment or removing one needs a
 * matching change in both.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;

public class CyvezaMineFragment$$ViewBinder<T extends CyvezaMineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused here: each find result is held only until the following castView
    // stores it on target.
    View view;
    // findRequiredView fails with an error carrying the quoted field description when the id is
    // not found under source, so every one of these ids must exist in the layout being bound.
    // castView likewise reports that description if the view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.btn_advertise, "field 'btnAdvertise'");
    target.btnAdvertise = finder.castView(view, R.id.btn_advertise, "field 'btnAdvertise'");
    view = finder.findRequiredView(source, R.id.img_split, "field 'imgSplit'");
    target.imgSplit = finder.castView(view, R.id.img_split, "field 'imgSplit'");
    view = finder.findRequiredView(source, R.id.btn_bind_invite_code, "field 'btnBindInviteCode'");
    target.btnBindInviteCode = finder.castView(view, R.id.btn_bind_invite_code, "field 'btnBindInviteCode'");
    view = finder.findRequiredView(source, R.id.btn_my_invite_code, "field 'btnMyInviteCode'");
    target.btnMyInviteCode = finder.castView(view, R.id.btn_my_invite_code, "field 'btnMyInviteCode'");
    view = finder.findRequiredView(source, R.id.btn_my_coupon, "field 'btnMyCoupon'");
    target.btnMyCoupon = finder.castView(view, R.id.btn_my_coupon, "field 'btnMyCoupon'");
    view = finder.findRequiredView(source, R.id.btn_my_service, "field 'btnMyService'");
    target.btnMyService = finder.castView(view, R.id.btn_my_service, "field 'btnMyService'");
    view = finder.findRequiredView(source, R.id.btn_coin_record, "field 'btnCoinRecord'");
    target.btnCoinRecord = finder.castView(view, R.id.btn_coin_record, "field 'btnCoinRecord'");
    view = finder.findRequiredView(source, R.id.btn_normal_question, "field 'btnNormalQuestion'");
    target.btnNormalQuestion = finder.castView(view, R.id.btn_normal_question, "field 'btnNormalQuestion'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_invite_code, "field 'tvInviteCode'");
    target.tvInviteCode = finder.castView(view, R.id.tv_invite_code, "field 'tvInviteCode'");
    view = finder.findRequiredView(source, R.id.rf_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rf_layout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the fragment's references to the views, so any code that touches
    // these fields after unbind and before a new bind meets null.
    target.mToolbar = null;
    target.btnAdvertise = null;
    target.imgSplit = null;
    target.btnBindInviteCode = null;
    target.btnMyInviteCode = null;
    target.btnMyCoupon = null;
    target.btnMyService = null;
    target.btnCoinRecord = null;
    target.btnNormalQuestion = null;
    target.btnPay = null;
    target.tvSetting = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvInviteCode = null;
    target.mRefreshLayout = null;
  }
}
