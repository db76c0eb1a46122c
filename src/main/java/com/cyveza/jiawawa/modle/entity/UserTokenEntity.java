package com.cyveza.jiawawa.modle.entity;

/**
 * The app token the login answer carries.
 */
public class UserTokenEntity {

    private String appToken;

    public String getAppToken() {
        return appToken;
    }
}
