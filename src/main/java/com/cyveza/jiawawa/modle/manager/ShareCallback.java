/*
 * Handles the share-info response. It stores the response as JSON through UserManager and asks
 * Glide to preload the invite and success images into its cache. It then passes the same JSON to
 * the optional listener with code 0. handleMessage does nothing, so the listener is not called on
 * that path.
 */
package com.cyveza.jiawawa.modle.manager;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.modle.entity.ShareEntity;
import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.callback.ResultCallback;
import com.cyveza.jiawawa.utils.JsonUtils;
import com.bumptech.glide.Glide;

class ShareCallback extends GenericObserver<ShareEntity> {

    final UserManager manager;
    final ResultCallback listener;

    ShareCallback(UserManager manager, ResultCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    protected void handleData(ShareEntity data) {
        manager.saveShareInfo(JsonUtils.toJson(data));
        Glide.with(MainApplication.getInstance()).load(data.getInvite().getImg()).preload();
        Glide.with(MainApplication.getInstance()).load(data.getSeccuss().getImg()).preload();
        if (listener != null) {
            listener.onSuccess(0, JsonUtils.toJson(data));
        }
    }

    @Override
    protected void handleMessage(String msg) {

    }
}
