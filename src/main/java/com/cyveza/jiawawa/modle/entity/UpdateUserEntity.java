/*
 * Carries the user-info reply: an app server API string plus a UserEntity, which UserLoginObserver
 * turns into JSON and passes to UserManager.saveUserInfo.
 */
package com.cyveza.jiawawa.modle.entity;

/**
 * <Pre>
 *   更新用户信息的实体类
 * </Pre>
 */
public class UpdateUserEntity {
    private String appServerApi;
    private UserEntity userArr;

    public String getAppServerApi() {
        return appServerApi;
    }

    public UserEntity getUserArr() {
        return userArr;
    }

    public void setAppServerApi(String appServerApi) {
        this.appServerApi = appServerApi;
    }

    public void setUserArr(UserEntity userArr) {
        this.userArr = userArr;
    }
}
