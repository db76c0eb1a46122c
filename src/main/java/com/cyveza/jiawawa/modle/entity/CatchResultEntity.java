/*
 * Models the message that reports a catch outcome. It has the same fields as CatchControlPack and
 * ControlPackEntity but is its own type. The top-level fields carry action, code, sender and
 * receiver, info text, sendAt, and sign with signType, and the per-game details sit in the nested
 * DataBean. Nothing here interprets code or verifies sign; both are stored exactly as set.
 */
package com.cyveza.jiawawa.modle.entity;

public class CatchResultEntity {
    /**
     * action : winOneRoom
     * code : 1//抓娃娃成功或者失败
     * data : {"control":"","deviceCode":"<deviceCode>","roomId":"1、2、3、4、5、6、7、8、9、10、11、12、13","token":"<token>","userId":""}
     * from : machineServer
     * info : 抓到了
     * sendAt : 1542863015434L
     * sign : <sign>
     * signType : aes
     * to :
     */

    private String action;
    /**
     * If code is never set it stays 0, which differs from the sample value 1.
     */
    private int code;
    private DataBean data;
    private String from;
    private String info;
    /**
     * sendAt is a long because the sample 1542863015434 is larger than the int maximum,
     * 2147483647.
     */
    private long sendAt;
    private String sign;
    private String signType;
    private String to;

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

    public void setSendAt(long sendAt) {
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

    /**
     * Static nested like the other pack types' DataBean, yet a distinct class, so it cannot be
     * assigned to a CatchControlPack.DataBean variable. roomId is one String, and the sample packs
     * several room numbers into it separated by 、, so any per-room use needs splitting.
     */
    public static class DataBean {
        /**
         * control :
         * deviceCode : <deviceCode>
         * roomId : 1、2、3、4、5、6、7、8、9、10、11、12、13
         * token : <token>
         * userId :
         */

        private String control;
        private String deviceCode;
        private String roomId;
        private String token;
        private String userId;

        public String getControl() {
            return control;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public void setControl(String control) {
            this.control = control;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
