/*
 * Describes a WeChat event outcome: an event name paired with a code that is RESULT_SUCCESS (1) or
 * RESULT_FAIL (0).
 */
package com.cyveza.jiawawa.modle.entity;

/**
 * <Pre>
 *   微信事件
 * </Pre>
 */
public class WeixinEventEntity {
    /**
     * Action strings that name the login event and the share-win event; compare them with equals.
     */
    public static final String LOCAL_BROADCAST_ACTION_WECHAT_LOGIN = "wechatlogin";
    public static final String LOCAL_BROADCAST_ACTION_WECHAT_WIN_SHARE = "wechatshare.win";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAIL = 0;

    private int code;
    private String eventName;

    public int getCode() {
        return code;
    }

    public String getEventName() {
        return eventName;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
