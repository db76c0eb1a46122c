/*
 * Describes one recharge record with nine String fields: user_id, money, coin, channel,
 * channelText, type, typeText, created_at and id. The names mix snake_case and camelCase. It is a
 * plain mutable bean with no parsing, so all interpretation of values is left to the caller.
 */
package com.cyveza.jiawawa.modle.entity;

public class RechargeEntity {

    private String user_id;
    /**
     * money and coin are kept as text, so any arithmetic needs a parse first, and that parse can
     * fail on empty or non-numeric strings.
     */
    private String money;
    private String coin;
    private String channel;
    private String channelText;
    private String type;
    private String typeText;
    /**
     * Stored exactly as received. No date parsing or time-zone handling happens here.
     */
    private String created_at;
    private String id;

    public String getChannel() {
        return channel;
    }

    public String getChannelText() {
        return channelText;
    }

    public String getCoin() {
        return coin;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }

    public String getTypeText() {
        return typeText;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelText(String channelText) {
        this.channelText = channelText;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
