/*
 * A Serializable holder for five int values, each with a getter and setter and no other logic. It
 * declares no serialVersionUID, so the JVM computes one from the class's shape.
 */
package com.cyveza.jiawawa.modle.entity;

import java.io.Serializable;

public class SigninSuccessEntity implements Serializable {

    private int sid;
    /**
     * reward_coin and coin are separate values, and nothing here derives one from the other.
     */
    private int reward_coin;
    private int day_num;
    private int sign;
    private int coin;

    public int getCoin() {
        return coin;
    }

    public int getDay_num() {
        return day_num;
    }

    public int getReward_coin() {
        return reward_coin;
    }

    public int getSid() {
        return sid;
    }

    public int getSign() {
        return sign;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setDay_num(int day_num) {
        this.day_num = day_num;
    }

    public void setReward_coin(int reward_coin) {
        this.reward_coin = reward_coin;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }
}
