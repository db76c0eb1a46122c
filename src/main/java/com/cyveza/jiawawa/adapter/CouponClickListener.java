package com.cyveza.jiawawa.adapter;

import android.view.View;

import com.cyveza.jiawawa.modle.entity.CouponEntitiy;

class CouponClickListener implements View.OnClickListener {
	final CouponAdapter adapter;
	final CouponEntitiy coupon;

	CouponClickListener(CouponAdapter adapter, CouponEntitiy coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	/**
	 * Only the coupon's status reaches the adapter. It decides what the click does from that
	 * status.
	 */
	@Override public void onClick(View v) {
		adapter.onCouponClick(coupon.getStatus());
	}
}
