/*
 * Describes one doll product: its id, name, image, coin cost, three room counts and its room
 * queue. The fields are public and also have getters and setters, so callers may use either. As a
 * Parcelable it can be passed between Android components, but only seven of its eight fields go
 * through the Parcel.
 */
package com.cyveza.jiawawa.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DollItemEntity implements Parcelable {
    /**
     * id : 2
     * name : 嘟嘟
     * image :
     * coin : 0
     * inuseRoomNumber : 1
     * totalRoomNumber : 2
     * freeRoomNumber : 1
     */

    public String id;
    public String name;
    public String image;
    public int coin;
    /**
     * The three room counts are independent ints; nothing checks that free plus in-use equals
     * total, as in the sample 1 + 1 = 2.
     */
    public int inuseRoomNumber;
    public int totalRoomNumber;
    public int freeRoomNumber;
    /**
     * writeToParcel does not write roomQueue, so an instance rebuilt from a Parcel has it null
     * even when the sender had one.
     */
    public QueueInfoEntity roomQueue;

    public int getCoin() {
        return coin;
    }

    public int getFreeRoomNumber() {
        return freeRoomNumber;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getInuseRoomNumber() {
        return inuseRoomNumber;
    }

    public String getName() {
        return name;
    }

    public QueueInfoEntity getRoomQueue() {
        return roomQueue;
    }

    public int getTotalRoomNumber() {
        return totalRoomNumber;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setFreeRoomNumber(int freeRoomNumber) {
        this.freeRoomNumber = freeRoomNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInuseRoomNumber(int inuseRoomNumber) {
        this.inuseRoomNumber = inuseRoomNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomQueue(QueueInfoEntity roomQueue) {
        this.roomQueue = roomQueue;
    }

    public void setTotalRoomNumber(int totalRoomNumber) {
        this.totalRoomNumber = totalRoomNumber;
    }

    public DollItemEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the three strings first and then the four ints. The Parcel constructor reads them
        // in the same order, so a change on one side must be mirrored on the other.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeInt(this.coin);
        dest.writeInt(this.inuseRoomNumber);
        dest.writeInt(this.totalRoomNumber);
        dest.writeInt(this.freeRoomNumber);
    }

    protected DollItemEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        this.coin = in.readInt();
        this.inuseRoomNumber = in.readInt();
        this.totalRoomNumber = in.readInt();
        this.freeRoomNumber = in.readInt();
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<DollItemEntity> CREATOR = new Parcelable.Creator<DollItemEntity>() {
        @Override
        public DollItemEntity createFromParcel(Parcel source) {
            return new DollItemEntity(source);
        }

        @Override
        public DollItemEntity[] newArray(int size) {
            return new DollItemEntity[size];
        }
    };
}
