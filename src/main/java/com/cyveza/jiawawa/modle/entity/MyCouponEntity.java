package com.cyveza.jiawawa.modle.entity;

import java.util.List;

public class MyCouponEntity {

    /**
     * Both lists use the same CouponEntity element type. Either list stays null until set, so
     * check it before iterating.
     */
    private List<CouponEntity> coupon;
    private List<CouponEntity> express;

    public List<CouponEntity> getCoupon() {
        return coupon;
    }

    public List<CouponEntity> getExpress() {
        return express;
    }

    public void setCoupon(List<CouponEntity> coupon) {
        this.coupon = coupon;
    }

    public void setExpress(List<CouponEntity> express) {
        this.express = express;
    }
}
