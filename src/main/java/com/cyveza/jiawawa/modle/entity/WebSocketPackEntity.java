/*
 * A write-only message built through setters; no getters read it back here. The outer fields hold
 * the action, the sender and receiver, the send time, the signing info, a code and an info text.
 * DataBean holds the user id, the avatar, the nickname and the room code to join.
 */
package com.cyveza.jiawawa.modle.entity;

/**
 * The websocket pack that joins a room ("appClientRoom").
 */
public class WebSocketPackEntity {

    private String action;
    private String from;
    private String to;
    /**
     * A primitive long, so it reads 0 when never set.
     */
    private long sendAt;
    private String signType;
    private String sign;
    private DataBean data;
    /**
     * Also primitive, so it defaults to 0 unless setCode runs.
     */
    private int code;
    private String info;

    public void setAction(String action) {
        this.action = action;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setSendAt(long sendAt) {
        this.sendAt = sendAt;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Static, so it can be built without an outer pack and then handed to setData.
     */
    public static class DataBean {

        private String userId;
        private String avatar;
        /**
         * "index", "room:<id>" or "goods:<id>".
         */
        private String roomCode;
        private String nickname;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setRoomCode(String roomCode) {
            this.roomCode = roomCode;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
