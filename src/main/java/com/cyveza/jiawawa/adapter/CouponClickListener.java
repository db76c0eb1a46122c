/*
 * Click listener bound to one coupon that passes only that coupon's status to
 * CouponAdapter.onCouponClick.
 */
package com.cyveza.jiawawa.adapter;

import android.view.View;

import com.cyveza.jiawawa.modle.entity.CouponEntity;

class CouponClickListener implements View.OnClickListener {
	final CouponAdapter adapter;
	final CouponEntity coupon;

	CouponClickListener(CouponAdapter adapter, CouponEntity coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	@Override public void onClick(View v) {
		adapter.onCouponClick(coupon.getStatus());
	}
}
