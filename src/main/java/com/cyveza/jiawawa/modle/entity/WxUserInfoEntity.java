/*
 * Read-only holder for a WeChat user profile: openid, unionid, nickname, avatar URL, language and
 * location fields, all kept as Strings.
 */
package com.cyveza.jiawawa.modle.entity;

/**
 * WeChat's sns/userinfo answer; sex is read as text.
 */
public class WxUserInfoEntity {

    private String openid;
    private String nickname;
    /**
     * Kept as a String, so compare it with equals, not as a number.
     */
    private String sex;
    private String language;
    private String city;
    private String province;
    private String country;
    private String headimgurl;
    /**
     * unionid and openid are separate values, and ApiService.login sends both as distinct form
     * fields.
     */
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getLanguage() {
        return language;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}
