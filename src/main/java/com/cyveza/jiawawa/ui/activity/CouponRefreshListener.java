/*
 * Pull-to-refresh on the coupon screen calls the activity's loadCoupons again, with no paging
 * state to reset.
 */
package com.cyveza.jiawawa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class CouponRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CyvezaMyCouponActivity activity;

    CouponRefreshListener(CyvezaMyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadCoupons();
    }
}
