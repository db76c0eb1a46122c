/*
 * Instances are filled through the setters and read through the getters, with no range checks, so
 * a zero or negative cap or amount is kept as given. The daily caps for ad, SMS and share rewards
 * sit next to the coins granted per reward and per SMS invite, plus a prize limit, an express
 * limit, a tip text and two counts, toReward and toShare. As a Parcelable the object can be handed
 * to another Android component, and the Parcel constructor rebuilds it from the sequence that
 * writeToParcel produced.
 */
package com.cyveza.jiawawa.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the limits and reward counts for the bonus features. Every field is written in
 * writeToParcel and read back in the Parcel constructor.
 */
public class AddParEntity implements Parcelable {

    /**
     * toReward : 5
     * toShare : 5
     */
    private int prizeLimit;
    private int expressLimit;
    private int rewardAmount;//apk打赏可赠送金币数量（整数）
    private int advDayLimit;//每日广告奖励次数（整数）
    private int smsDayLimit;//每日短信奖励次数（整数）
    private int shareDayLimit;//每日分享奖励次数（整数）
    private int smsEachCoin;//短信邀请好友，对方注册后，邀请人金币
    /**
     * operationTip is the only reference field, so it is the only value that can be null; a null
     * string written to a Parcel is read back as null.
     */
    private String operationTip;
    /**
     * toReward and toShare are the last two values in the Parcel sequence; the sample above shows
     * both as 5.
     */
    private int toReward;
    private int toShare;

    public int getAdvDayLimit() {
        return advDayLimit;
    }

    public int getExpressLimit() {
        return expressLimit;
    }

    public String getOperationTip() {
        return operationTip;
    }

    public int getPrizeLimit() {
        return prizeLimit;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public int getShareDayLimit() {
        return shareDayLimit;
    }

    public int getSmsDayLimit() {
        return smsDayLimit;
    }

    public int getSmsEachCoin() {
        return smsEachCoin;
    }

    public int getToReward() {
        return toReward;
    }

    public int getToShare() {
        return toShare;
    }

    public void setAdvDayLimit(int advDayLimit) {
        this.advDayLimit = advDayLimit;
    }

    public void setExpressLimit(int expressLimit) {
        this.expressLimit = expressLimit;
    }

    public void setOperationTip(String operationTip) {
        this.operationTip = operationTip;
    }

    public void setPrizeLimit(int prizeLimit) {
        this.prizeLimit = prizeLimit;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setShareDayLimit(int shareDayLimit) {
        this.shareDayLimit = shareDayLimit;
    }

    public void setSmsDayLimit(int smsDayLimit) {
        this.smsDayLimit = smsDayLimit;
    }

    public void setSmsEachCoin(int smsEachCoin) {
        this.smsEachCoin = smsEachCoin;
    }

    public void setToReward(int toReward) {
        this.toReward = toReward;
    }

    public void setToShare(int toShare) {
        this.toShare = toShare;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nine ints and one string in a fixed sequence: prizeLimit, expressLimit,
     * rewardAmount, advDayLimit, smsDayLimit, shareDayLimit, smsEachCoin, operationTip, toReward,
     * toShare. The Parcel constructor reads the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.prizeLimit);
        dest.writeInt(this.expressLimit);
        dest.writeInt(this.rewardAmount);
        dest.writeInt(this.advDayLimit);
        dest.writeInt(this.smsDayLimit);
        dest.writeInt(this.shareDayLimit);
        dest.writeInt(this.smsEachCoin);
        dest.writeString(this.operationTip);
        dest.writeInt(this.toReward);
        dest.writeInt(this.toShare);
    }

    /**
     * The no-argument constructor leaves every int at 0 and operationTip null until the setters
     * run.
     */
    public AddParEntity() {
    }

    /**
     * Reads the fields back in writeToParcel's sequence. Each readInt takes the next int slot, so
     * reading operationTip at any other step would shift every later value.
     */
    protected AddParEntity(Parcel in) {
        this.prizeLimit = in.readInt();
        this.expressLimit = in.readInt();
        this.rewardAmount = in.readInt();
        this.advDayLimit = in.readInt();
        this.smsDayLimit = in.readInt();
        this.shareDayLimit = in.readInt();
        this.smsEachCoin = in.readInt();
        this.operationTip = in.readString();
        this.toReward = in.readInt();
        this.toShare = in.readInt();
    }

    /**
     * Creator resolves without the Parcelable prefix because this class implements Parcelable and
     * inherits its nested interface. The field must still be public, static and named CREATOR.
     */
    public static final Creator<AddParEntity> CREATOR = new Creator<AddParEntity>() {
        @Override
        public AddParEntity createFromParcel(Parcel source) {
            return new AddParEntity(source);
        }

        @Override
        public AddParEntity[] newArray(int size) {
            return new AddParEntity[size];
        }
    };
}
