/*
 * Has the same fields as ControlPackEntity and CatchResultEntity but is a separate type. The
 * envelope fields (action, code, from, info, sendAt, sign, signType, to) sit at the top level, and
 * the room, device, token and control details sit in the nested DataBean. Nothing here checks or
 * parses a value: code is stored as set, control stays a raw string, and sign is only held.
 */
package com.cyveza.jiawawa.modle.entity;

/**
 * 控制是否可以开始抓娃娃游戏
 */
public class CatchControlPack {
    /**
     * action : controlResult
     * code : 1//值为 1 时 可以开始抓娃娃 其他（ -1， -2）都不能开始抓娃娃
     * data : {"control":"9#12#20#10#7#","deviceCode":"<deviceCode>","roomId":"5","token":"<token>","userId":""}
     * from : machineServer
     * info : 用户控制结果
     * sendAt : 1546396678585L
     * sign : <sign>
     * signType : aes
     * to :
     */

    private String action;
    /**
     * If code is never set it stays 0, and under the rule above 0 does not allow a start.
     */
    private int code;
    private DataBean data;
    private String from;
    private String info;
    /**
     * sendAt needs a long because the sample value 1546396678585 is larger than Integer.MAX_VALUE,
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
     * Static nested, so it can be created without a CatchControlPack instance. Every field is a
     * String, including roomId, so the sample room 5 is held as "5" and must be parsed before it
     * can be used as a number.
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
