/*
 * Models a message envelope with action, from, to, sendAt, signType, sign, code and info, plus a
 * nested DataBean payload holding userId, roomId, waitUser and contestId. Both classes implement
 * Parcelable. writeToParcel writes the outer fields and then hands the payload to writeParcelable,
 * which records DataBean's class name and calls its own writeToParcel. Reading goes through
 * CREATOR to the protected Parcel constructor, which uses readParcelable to rebuild the payload.
 * Public no-arg constructors let callers build empty instances and fill them through the setters.
 */
package com.cyveza.jiawawa.modle.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QueueOkInfoEntity implements Parcelable {

    private String action;//消息类型
    private String from;//消息来源
    private String to;//接收对象
    private long sendAt;//发送时间
    private String signType;//签名类型
    private String sign;//签名
    private int code;//消息码
    private String info;//消息描述
    /**
     * May be null. Parcel's writeParcelable writes a null marker for it, and readParcelable then
     * returns null, so getData can return null after a round trip.
     */
    private DataBean data;

    public String getAction() {
        return action;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getFrom() {
        return from;
    }

    public String getInfo() {
        return info;
    }

    /**
     * sendAt is stored as a long and written with writeLong, so the Parcel keeps the full 64-bit
     * value.
     */
    public long getSendAt() {
        return sendAt;
    }

    public String getSign() {
        return sign;
    }

    public String getSignType() {
        return signType;
    }

    public String getTo() {
        return to;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setSendAt(int sendAt) {
        this.sendAt = sendAt;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setTo(String to) {
        this.to = to;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nine values: action, from, to, sendAt, signType, sign, code, info, data. The
        // Parcel constructor reads the same sequence, so change both together.
        dest.writeString(action);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeLong(sendAt);
        dest.writeString(signType);
        dest.writeString(sign);
        dest.writeInt(code);
        dest.writeString(info);
        dest.writeParcelable(data, flags);
    }

    /**
     * Static nested payload, so it can be created without an outer instance. It is written through
     * its own writeToParcel and read back through its own CREATOR.
     */
    public static class DataBean implements Parcelable {

        private String userId;
        private String roomId;
        private int waitUser;

        private String contestId;//比赛id

        public DataBean() {
        }

        /**
         * Reads userId, roomId, waitUser and contestId in the same order that
         * DataBean.writeToParcel writes them, so a change to one order must be matched in the
         * other.
         */
        protected DataBean(Parcel in) {
            userId = in.readString();
            roomId = in.readString();
            waitUser = in.readInt();
            contestId = in.readString();
        }

        /**
         * readParcelable finds this CREATOR after reading the class name that writeParcelable
         * stored, and uses it to rebuild the nested payload.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getContestId() {
            return contestId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getUserId() {
            return userId;
        }

        public int getWaitUser() {
            return waitUser;
        }

        public void setContestId(String contestId) {
            this.contestId = contestId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWaitUser(int waitUser) {
            this.waitUser = waitUser;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userId);
            dest.writeString(roomId);
            dest.writeInt(waitUser);
            dest.writeString(contestId);
        }
    }

    public QueueOkInfoEntity() {
    }

    /**
     * Android's entry point for rebuilding the outer message from a Parcel. It delegates to the
     * protected constructor below.
     */
    public static final Creator<QueueOkInfoEntity> CREATOR = new Creator<QueueOkInfoEntity>() {
        @Override
        public QueueOkInfoEntity createFromParcel(Parcel in) {
            return new QueueOkInfoEntity(in);
        }

        @Override
        public QueueOkInfoEntity[] newArray(int size) {
            return new QueueOkInfoEntity[size];
        }
    };

    protected QueueOkInfoEntity(Parcel in) {
        action = in.readString();
        from = in.readString();
        to = in.readString();
        sendAt = in.readLong();
        signType = in.readString();
        sign = in.readString();
        code = in.readInt();
        info = in.readString();
        // readParcelable needs a class loader that can find DataBean from the stored class name,
        // so DataBean's own loader is passed.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

}
