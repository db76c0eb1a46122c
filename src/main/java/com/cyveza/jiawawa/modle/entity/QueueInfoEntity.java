/*
 * Carries a queue snapshot as four ints: status, the number of people queuing, this client's queue
 * position and otherVip. It implements Parcelable so it can be passed between Android components.
 * Within this class the only constructor reads from a Parcel.
 */
package com.cyveza.jiawawa.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QueueInfoEntity implements Parcelable {

    private int status;//状态
    private int queuingNumber;//排队人数
    private int myQueuingIndex;//我的排队位置
    private int otherVip;

    /**
     * Reads the four ints in the order writeToParcel writes them: status, queuingNumber,
     * myQueuingIndex, otherVip. Reordering either side would silently swap values, since all four
     * are plain ints.
     */
    protected QueueInfoEntity(Parcel in) {
        status = in.readInt();
        queuingNumber = in.readInt();
        myQueuingIndex = in.readInt();
        otherVip = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel hands the
     * Parcel to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<QueueInfoEntity> CREATOR = new Creator<QueueInfoEntity>() {
        @Override
        public QueueInfoEntity createFromParcel(Parcel in) {
            return new QueueInfoEntity(in);
        }

        @Override
        public QueueInfoEntity[] newArray(int size) {
            return new QueueInfoEntity[size];
        }
    };

    public int getMyQueuingIndex() {
        return myQueuingIndex;
    }

    public int getOtherVip() {
        return otherVip;
    }

    public int getQueuingNumber() {
        return queuingNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setMyQueuingIndex(int myQueuingIndex) {
        this.myQueuingIndex = myQueuingIndex;
    }

    public void setOtherVip(int otherVip) {
        this.otherVip = otherVip;
    }

    public void setQueuingNumber(int queuingNumber) {
        this.queuingNumber = queuingNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeInt(queuingNumber);
        dest.writeInt(myQueuingIndex);
        dest.writeInt(otherVip);
    }
}
