package com.cyveza.jiawawa.modle.presenter;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.RoomListInfoEntity;

/**
 * Only the room list part of the response is shown. On failure the view only stops refreshing
 * instead of showing the message.
 */
class RoomListSubscriber extends GenericObserver<RoomListInfoEntity> {

    final GoodsRoomPresenter presenter;

    RoomListSubscriber(GoodsRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void handleData(RoomListInfoEntity listInfoEntity) {
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.getView().showRoomList(listInfoEntity.getRoomList());
    }

    @Override
    protected void handleMessage(String message) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().stopRefreshing();
    }
}
