/*
 * A user profile held in public fields: ids, name, avatar, coin figures and nested coupon counts.
 */
package com.cyveza.jiawawa.modle.entity;

/**
 * <Pre>
 *   用户信息相关的实体类
 * </Pre>
 */
public class UserEntity {
    public String id;
    public String nickname;
    public String avatar;
    public String total_coin;
    public float recharge_coin_money;
    public UserCoupon coupon;
    public String invite_id;

    /**
     * Not static, so each instance needs an enclosing UserEntity.
     */
    public class UserCoupon {
        public int week;
        public int month;
        public int vip;
    }
}
