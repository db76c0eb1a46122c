package com.cyveza.jiawawa.utils;

import android.app.Activity;

import com.cyveza.jiawawa.callback.ResultCallback;
import com.cyveza.jiawawa.modle.entity.ShareEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;

/**
 * Shares the invite content once the share info has been fetched and cached.
 */
class InviteShareCallback implements ResultCallback {
    final Activity context;
    final int shareType;
    final String reqId;

    InviteShareCallback(Activity context, int shareType, String reqId) {
        this.context = context;
        this.shareType = shareType;
        this.reqId = reqId;
    }

    @Override
    public void onSuccess(int request, String data) {
        final ShareEntity shareEntity = UserManager.getInstance().getCachedShare();
        NavigationUtils.shareWithImage(context, shareType, shareEntity.getInvite().getUrl(), reqId, shareEntity.getInvite().getTitle(),
                shareEntity.getInvite().getDescribe(), shareEntity.getInvite().getImg());
    }

    @Override
    public void onFailure(int request, String errorMsg) {
    }
}
