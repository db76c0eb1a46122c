/*
 * Describes one coupon: big and small titles, an id, a validity start and end, how it was
 * obtained, a status and a VIP flag, all stored as set with no checks.
 */
package com.cyveza.jiawawa.modle.entity;

public class CouponEntity {
    /**
     * title_big :
     * coupon_id : 2
     * start_time : 2018-08-01
     * end_time : 2018-09-01
     * from : 关注公众号
     * status : 1
     */
    private String title_big;//优惠卷主标题
    private String coupon_id;//优惠卷id
    /**
     * Start and end are plain strings; nothing here parses them or checks that the end comes after
     * the start.
     */
    private String start_time;//优惠卷开始的时间
    private String end_time;//优惠卷结束的时间（有效的时间）
    private String from;//优惠卷获得的方式
    /**
     * status and is_vip are ints with no values defined in this class; both default to 0.
     */
    private int status;
    /**
     * title_small is not in the sample above and stays null until set.
     */
    private String title_small;//优惠卷小标题
    private int is_vip;

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getFrom() {
        return from;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle_big() {
        return title_big;
    }

    public String getTitle_small() {
        return title_small;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle_big(String title_big) {
        this.title_big = title_big;
    }

    public void setTitle_small(String title_small) {
        this.title_small = title_small;
    }
}
