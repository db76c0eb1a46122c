/*
 * Observer for a room-stat reply on the catch-result dialog; both handlers are empty, so the data
 * and any message are received and dropped without changing the dialog.
 */
package com.cyveza.jiawawa.ui.fragment;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.RoomInfoEntity;

class RoomStatCallback extends GenericObserver<RoomInfoEntity.RoomInfoBean.RoomStatBean> {
    final CyvezaCatchResultDialogFragment fragment;

    RoomStatCallback(CyvezaCatchResultDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected void handleData(RoomInfoEntity.RoomInfoBean.RoomStatBean result) {
    }

    @Override
    protected void handleMessage(String msg) {
    }
}
