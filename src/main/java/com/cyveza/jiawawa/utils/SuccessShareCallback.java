package com.cyveza.jiawawa.utils;

import android.app.Activity;

import com.cyveza.jiawawa.callback.ResultCallback;
import com.cyveza.jiawawa.modle.entity.ShareEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;

/**
 * Shares the win content once the share info has been fetched and cached.
 */
class SuccessShareCallback implements ResultCallback {
    final Activity context;
    final int shareType;
    final String reqId;

    SuccessShareCallback(Activity context, int shareType, String reqId) {
        this.context = context;
        this.shareType = shareType;
        this.reqId = reqId;
    }

    @Override
    public void onSuccess(int request, String data) {
        final ShareEntity shareEntity = UserManager.getInstance().getCachedShare();
        NavigationUtils.shareWithImage(context, shareType, shareEntity.getSeccuss().getUrl(), reqId, shareEntity.getSeccuss().getTitle(),
                shareEntity.getSeccuss().getDescribe(), shareEntity.getSeccuss().getImg());
    }

    @Override
    public void onFailure(int request, String errorMsg) {
    }
}
