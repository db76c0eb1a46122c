/*
 * Holds a control-result message: the envelope fields at the top level and the room, device, token
 * and control details in DataBean. Its fields match CatchControlPack one for one, with only the
 * member order different, so the same JSON keys fit either type. Values are stored as set: control
 * is not parsed, sign is not checked and code has no range rule.
 */
package com.cyveza.jiawawa.modle.entity;

public class ControlPackEntity {
    /**
     * action : controlResult
     * code : 1
     * data : {"control":"9#12#20#10#7#","deviceCode":"<deviceCode>","roomId":"5","token":"<token>","userId":""}
     * from : machineServer
     * info : 用户控制结果
     * sendAt : 1546332791874
     * sign : <sign>
     * signType : aes
     * to :
     */

    private String action;
    /**
     * Defaults to 0 when never set; the sample shows 1.
     */
    private int code;
    private DataBean data;
    private String from;
    private String info;
    /**
     * sendAt is a long because the sample 1546332791874 is larger than the int maximum of
     * 2147483647.
     */
    private long sendAt;
    private String sign;
    private String signType;
    private String to;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public long getSendAt() {
        return sendAt;
    }

    public void setSendAt(long sendAt) {
        this.sendAt = sendAt;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Static nested, so it can be created without a ControlPackEntity. control is kept as one raw
     * string, # separators included, and roomId is held as text such as "5".
     */
    public static class DataBean {
        /**
         * control : 9#12#20#10#7#
         * deviceCode : <deviceCode>
         * roomId : 5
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

        public void setControl(String control) {
            this.control = control;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
