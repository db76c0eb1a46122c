/*
 * Holds sign-in state: a day count, a coin total, an int is_sign value and a Signlist of seven
 * public int fields, day1 to day7. Both classes implement Serializable.
 */
package com.cyveza.jiawawa.modle.entity;

import java.io.Serializable;

public class SigninInfoEntity implements Serializable {

    private int day_num;
    private int total_coin;
    private int is_sign;
    private Signlist sign_list;

    public int getDay_num() {
        return day_num;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public Signlist getSign_list() {
        return sign_list;
    }

    public int getTotal_coin() {
        return total_coin;
    }

    public void setDay_num(int day_num) {
        this.day_num = day_num;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public void setSign_list(Signlist sign_list) {
        this.sign_list = sign_list;
    }

    public void setTotal_coin(int total_coin) {
        this.total_coin = total_coin;
    }

    /**
     * As a non-static inner class, each Signlist keeps a reference to its SigninInfoEntity, which
     * is serialized along with it. That works only because the outer class is Serializable too.
     */
    public class Signlist implements Serializable{

        public int day1;
        public int day2;
        public int day3;
        public int day4;
        public int day5;
        public int day6;
        public int day7;

    }
}
