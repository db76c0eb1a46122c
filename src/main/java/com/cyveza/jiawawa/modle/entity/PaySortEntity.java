/*
 * Holds an id, nickname, avatar, wawa_num and recharge_coin_money, all as Strings, with plain
 * accessors and no logic.
 */
package com.cyveza.jiawawa.modle.entity;

public class PaySortEntity {

    private String id;
    private String nickname;
    private String avatar;
    /**
     * The two count fields are text, so ordering by them needs numeric parsing: compared as
     * Strings, "9" sorts after "10".
     */
    private String wawa_num;
    private String recharge_coin_money;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getWawa_num() {
        return wawa_num;
    }

    public String getRecharge_coin_money() {
        return recharge_coin_money;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setWawa_num(String wawa_num) {
        this.wawa_num = wawa_num;
    }

    public void setRecharge_coin_money(String recharge_coin_money) {
        this.recharge_coin_money = recharge_coin_money;
    }
}
