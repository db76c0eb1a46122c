/*
 * Holds an invite count, a coin count, a coupon count and a copywriting text, each read and
 * written through plain accessors with no logic.
 */
package com.cyveza.jiawawa.modle.entity;

public class InviteInfoEntity {

    /**
     * The three counts are primitive ints, so an unset count reads as 0, not null.
     */
    private int coin_num;
    private String copywriting;
    private int coupon_num;
    private int invite_num;

    public int getCoin_num() {
        return coin_num;
    }

    public String getCopywriting() {
        return copywriting;
    }

    public int getCoupon_num() {
        return coupon_num;
    }

    public int getInvite_num() {
        return invite_num;
    }

    public void setCoin_num(int coin_num) {
        this.coin_num = coin_num;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public void setCoupon_num(int coupon_num) {
        this.coupon_num = coupon_num;
    }

    public void setInvite_num(int invite_num) {
        this.invite_num = invite_num;
    }
}
