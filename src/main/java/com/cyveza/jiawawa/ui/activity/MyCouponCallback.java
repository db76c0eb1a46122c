/*
 * Fills the coupon screen from one response that carries two lists, and the activity's couponType
 * picks which list is used. A failure only stops the spinner and resets the loading view's retry
 * listener. Both handlers return early when isActivityGone reports the activity gone.
 */
package com.cyveza.jiawawa.ui.activity;

import com.cyveza.jiawawa.modle.entity.MyCouponEntity;
import com.cyveza.jiawawa.net.GenericObserver;

class MyCouponCallback extends GenericObserver<MyCouponEntity> {

    final CyvezaMyCouponActivity activity;

    MyCouponCallback(CyvezaMyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleData(MyCouponEntity data) {
        if (activity.isActivityGone()) return;

        activity.mRefreshLayout.setRefreshing(false);
        // Clearing first means a refresh replaces the list rather than appending to it, and an
        // empty result leaves no old coupons behind the empty view.
        activity.adapter.clearCoupons();
        // defaultType shows getCoupon(); any other type shows getExpress(). A null or empty list
        // shows the empty view.
        if (activity.couponType == CyvezaMyCouponActivity.defaultType) {
            if (data.getCoupon() != null && data.getCoupon().size() > 0) {
                activity.adapter.addCoupons(data.getCoupon());
            }else{
                activity.showEmptyView();
            }
        } else {
            if (data.getExpress() != null && data.getExpress().size() > 0) {
                activity.adapter.addCoupons(data.getExpress());
            }else{
                activity.showEmptyView();
            }
        }

    }

    @Override
    protected void handleMessage(String msg) {
        if (activity.isActivityGone()) return;

        activity.mRefreshLayout.setRefreshing(false);
        activity.setLoadingRetryListener(null);
    }
}
