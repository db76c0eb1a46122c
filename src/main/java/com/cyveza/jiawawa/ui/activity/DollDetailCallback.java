/*
 * Receives a doll's detail for the doll detail activity and stores it in detailInfo before calling
 * bindDetail. Both success and failure stop the refresh spinner, and nothing runs once the
 * activity is destroyed or finishing.
 */
package com.cyveza.jiawawa.ui.activity;

import com.cyveza.jiawawa.modle.entity.MyDollDetailInfoEntity;
import com.cyveza.jiawawa.net.GenericObserver;

class DollDetailCallback extends GenericObserver<MyDollDetailInfoEntity> {

    final CyvezaMyDollDetailActivity activity;

    DollDetailCallback(CyvezaMyDollDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleData(MyDollDetailInfoEntity data) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            activity.detailInfo = data;
            activity.bindDetail();
            activity.mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void handleMessage(String msg) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            activity.mRefreshLayout.setRefreshing(false);
        }
    }
}
