/*
 * Carries one activity entry (a title, an image, an int toCode and a toData string) and lets
 * Android pass it between components as a Parcelable. A Parcel stores no field names, so
 * writeToParcel and the Parcel constructor must handle the four fields in the same order.
 */
package com.cyveza.jiawawa.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityInfoEntity implements Parcelable {
    /**
     * title :
     * image :
     * toCode : 0
     * toData :
     */

    private String title;//标题
    private String image;
    private int toCode;
    private String toData;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getToCode() {
        return toCode;
    }

    public String getToData() {
        return toData;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToCode(int toCode) {
        this.toCode = toCode;
    }

    public void setToData(String toData) {
        this.toData = toData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is title, image, toCode, toData, and the Parcel constructor reads them back in
        // exactly this order, so adding or moving a field means changing both places.
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeInt(this.toCode);
        dest.writeString(this.toData);
    }

    public ActivityInfoEntity() {
    }

    protected ActivityInfoEntity(Parcel in) {
        this.title = in.readString();
        this.image = in.readString();
        this.toCode = in.readInt();
        this.toData = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR when it rebuilds an instance;
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ActivityInfoEntity> CREATOR = new Parcelable.Creator<ActivityInfoEntity>() {
        @Override
        public ActivityInfoEntity createFromParcel(Parcel source) {
            return new ActivityInfoEntity(source);
        }

        @Override
        public ActivityInfoEntity[] newArray(int size) {
            return new ActivityInfoEntity[size];
        }
    };
}
