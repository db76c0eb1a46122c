/*
 * Handles the user-info refresh. It serialises the returned user array to JSON and hands it to
 * UserManager.saveUserInfo, which stores it and notifies listeners, then logs the JSON.
 * handleMessage does nothing.
 */
package com.cyveza.jiawawa.modle.manager;

import com.cyveza.jiawawa.modle.entity.UpdateUserEntity;
import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.utils.JsonUtils;
import com.cyveza.jiawawa.utils.LogUtils;

class UpdateUserCallback extends GenericObserver<UpdateUserEntity> {

    final UserManager manager;

    UpdateUserCallback(UserManager manager) {
        this.manager = manager;
    }

    @Override
    protected void handleData(UpdateUserEntity data) {
        manager.saveUserInfo(JsonUtils.toJson(data.getUserArr()));
        LogUtils.logDebug(UserManager.TAG, "Fresh user info success! info------>" + JsonUtils.toJson(data.getUserArr()));
    }

    @Override
    protected void handleMessage(String msg) {

    }
}
