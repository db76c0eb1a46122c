/*
 * Read-only holder for the access token and openid, the two values that fetchWxUserInfo takes.
 */
package com.cyveza.jiawawa.modle.entity;

/**
 * WeChat's sns/oauth2/access_token answer.
 */
public class WxTokenEntity {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
