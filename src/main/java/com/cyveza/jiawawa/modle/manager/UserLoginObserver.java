/*
 * Last subscriber of the WeChat login chain. It saves the fetched user and reports the outcome to
 * a ResultCallback.
 */
package com.cyveza.jiawawa.modle.manager;

import com.cyveza.jiawawa.modle.entity.UpdateUserEntity;
import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.callback.ResultCallback;
import com.cyveza.jiawawa.utils.JsonUtils;

/**
 * <Pre>
 *   用户登录
 * </Pre>
 */
final class UserLoginObserver extends GenericObserver<UpdateUserEntity> {
    final ResultCallback callback;

    UserLoginObserver(ResultCallback callback){
        this.callback = callback;
    }
    @Override
    protected void handleData(UpdateUserEntity data) {
        // The user is stored as JSON before onSuccess(0, "") is called, so the callback can read
        // it back at once.
        UserManager.getInstance().saveUserInfo(JsonUtils.toJson(data.getUserArr()));
        callback.onSuccess(0, "");
    }

    @Override
    protected void handleMessage(String message) {
        // The server message is dropped; callers always get code 1 with the fixed text "login
        // failed.".
        callback.onFailure(1, "login failed.");
    }
}
