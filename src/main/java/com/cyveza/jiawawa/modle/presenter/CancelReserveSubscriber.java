/*
 * Applies the room status returned by a cancel-reservation request to CatchGameRoomPresenter and
 * logs the success. A null status is ignored and the message path does nothing, so a failed cancel
 * leaves the stored room status as it was.
 */
package com.cyveza.jiawawa.modle.presenter;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.RoomInfoEntity;
import com.cyveza.jiawawa.utils.LogUtils;

class CancelReserveSubscriber extends GenericObserver<RoomInfoEntity.RoomInfoBean.RoomStatBean> {
    final CatchGameRoomPresenter presenter;

    CancelReserveSubscriber(CatchGameRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void handleData(RoomInfoEntity.RoomInfoBean.RoomStatBean stat) {
        if (stat != null) {
            presenter.updateRoomStat(stat);
            LogUtils.logInfo(CatchGameRoomPresenter.logTag, "取消预约成功");
        }
    }

    @Override
    protected void handleMessage(String message) {
    }
}
