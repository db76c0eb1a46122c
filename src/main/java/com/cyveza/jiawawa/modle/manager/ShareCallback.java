package com.cyveza.jiawawa.modle.manager;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.modle.entity.ShareEntity;
import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.callback.ResultCallback;
import com.cyveza.jiawawa.utils.JsonUtils;
import com.bumptech.glide.Glide;

/**
 * Caches the whole share response as JSON under the user_info_url key. listener may be null, as
 * refreshUser passes none.
 */
class ShareCallback extends GenericObserver<ShareEntity> {

    final UserManager manager;
    final ResultCallback listener;

    ShareCallback(UserManager manager, ResultCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(ShareEntity data) {
        manager.saveShareInfo(JsonUtils.toJson2(data));
        Glide.b(MainApplication.getInstance()).a(data.getInvite().getImg()).b();
        Glide.b(MainApplication.getInstance()).a(data.getSeccuss().getImg()).b();
        if (listener != null) {
            listener.onFailure(0, "");
        }
    }

    @Override
    protected void handleMessage(String msg) {

    }
}
