package com.cyveza.jiawawa.modle.entity;

import java.util.List;

public class MyCouponEntitiy {

    /**
     * Both lists use the same CouponEntitiy element type. Either list stays null until set, so
     * check it before iterating.
     */
    private List<CouponEntitiy> coupon;
    private List<CouponEntitiy> express;

    public List<CouponEntitiy> getCoupon() {
        return coupon;
    }

    public List<CouponEntitiy> getExpress() {
        return express;
    }

    public void setCoupon(List<CouponEntitiy> coupon) {
        this.coupon = coupon;
    }

    public void setExpress(List<CouponEntitiy> express) {
        this.express = express;
    }
}
