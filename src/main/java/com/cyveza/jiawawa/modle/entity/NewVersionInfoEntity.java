/*
 * Carries a code, a must_update int, remark, path and md5 strings, and two boolean flags, all as
 * public fields. It can be turned into JSON with Gson, printed with toString, or written to and
 * rebuilt from a Parcel. For the Parcel route, writeToParcel and the Parcel constructor must use
 * the same field order.
 */
package com.cyveza.jiawawa.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class NewVersionInfoEntity implements Parcelable {
    public int code;
    /**
     * must_update (an int) and mMustUpdate (a boolean) are separate fields; no code here sets one
     * from the other.
     */
    public int must_update;
    public String remark;
    public String path;
    public boolean mNeedDownload;
    public String md5;
    public boolean mMustUpdate;

    public NewVersionInfoEntity() {
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public String toString() {
        // Labels here differ from the field names: code prints as mVersionCode and path as
        // mDownloadUrl. must_update is not printed.
        return "NewVersionInfoEntity{" +
                "mVersionCode=" + code +
                ", mDescription='" + remark + '\'' +
                ", mDownloadUrl='" + path + '\'' +
                ", mNeedDownload=" + mNeedDownload +
                ", mMD5Key='" + md5 + '\'' +
                ", mMustUpdate=" + mMustUpdate +
                '}';
    }

    public static final Creator<NewVersionInfoEntity> CREATOR = new Creator<NewVersionInfoEntity>() {
        @Override
        public NewVersionInfoEntity createFromParcel(Parcel source) {
            return new NewVersionInfoEntity(source);
        }

        @Override
        public NewVersionInfoEntity[] newArray(int size) {
            return new NewVersionInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeInt(this.must_update);
        dest.writeString(this.remark);
        dest.writeString(this.path);
        // Each boolean goes in as one byte, 1 or 0; the constructor reads any non-zero byte back
        // as true.
        dest.writeByte(this.mNeedDownload ? (byte) 1 : (byte) 0);
        dest.writeString(this.md5);
        dest.writeByte(this.mMustUpdate ? (byte) 1 : (byte) 0);
    }

    protected NewVersionInfoEntity(Parcel in) {
        this.code = in.readInt();
        this.must_update = in.readInt();
        this.remark = in.readString();
        this.path = in.readString();
        this.mNeedDownload = in.readByte() != 0;
        this.md5 = in.readString();
        this.mMustUpdate = in.readByte() != 0;
    }
}
