/*
 * Wraps a single int, succeed, that Android can pass between components as a Parcelable; the
 * setter takes the value as text and converts it.
 */
package com.cyveza.jiawawa.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvCoinEntity implements Parcelable {


    /**
     * succeed : 1//成功赠送的金币
     */

    private int succeed;


    public int getSucceed() {
        return succeed;
    }

    public void setSucceed(String succeed) {
        // Integer.parseInt turns "3" into 3, but it throws NumberFormatException for null, "", "
        // 3" or "3.0", and then succeed keeps its old value.
        this.succeed = Integer.parseInt(succeed);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.succeed);
    }

    public AdvCoinEntity() {
    }

    protected AdvCoinEntity(Parcel in) {
        this.succeed = in.readInt();
    }

    public static final Parcelable.Creator<AdvCoinEntity> CREATOR = new Parcelable.Creator<AdvCoinEntity>() {
        @Override
        public AdvCoinEntity createFromParcel(Parcel source) {
            return new AdvCoinEntity(source);
        }

        @Override
        public AdvCoinEntity[] newArray(int size) {
            return new AdvCoinEntity[size];
        }
    };
}
