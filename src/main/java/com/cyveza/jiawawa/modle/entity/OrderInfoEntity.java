/*
 * Holds top-level signType, sign, from, to, action and info strings, a long sendAt, an int code
 * and a nested DataBean. DataBean carries user, room, token and device identifiers plus three
 * timing values, all as Strings. Every class here only stores values through getters and setters,
 * with no checks and no required call order. PlayGameResponseInfoEntity has the same fields and
 * types but is an unrelated class, so neither can be assigned or cast to the other.
 */
package com.cyveza.jiawawa.modle.entity;

public class OrderInfoEntity {

    private String signType;
    private String sign;
    private String from;
    private String to;
    private String action;
    /**
     * sendAt is a long while the timing fields in DataBean are Strings, so comparing them needs
     * parsing first.
     */
    private long sendAt;
    /**
     * Null until setData runs, so getData().getUserId() and similar calls throw on an entity whose
     * data was never filled.
     */
    private DataBean data;
    private String info;
    /**
     * code is a primitive int, so an absent value reads as 0.
     */
    private int code;

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public long getSendAt() {
        return sendAt;
    }

    public void setSendAt(long sendAt) {
        this.sendAt = sendAt;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataBean {

        private String userId;
        private String roomId;
        private String token;
        private String deviceCode;
        /**
         * The three timing values are text; nothing in this class parses or checks them.
         */
        private String timeGameNotify;
        private String timeGameEnd;
        private String timeWaitConnect;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public String getTimeGameNotify() {
            return timeGameNotify;
        }

        public void setTimeGameNotify(String timeGameNotify) {
            this.timeGameNotify = timeGameNotify;
        }

        public String getTimeGameEnd() {
            return timeGameEnd;
        }

        public void setTimeGameEnd(String timeGameEnd) {
            this.timeGameEnd = timeGameEnd;
        }

        public String getTimeWaitConnect() {
            return timeWaitConnect;
        }

        public void setTimeWaitConnect(String timeWaitConnect) {
            this.timeWaitConnect = timeWaitConnect;
        }
    }
}
