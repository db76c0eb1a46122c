/*
 * Stores the RoomArrInfoEntity result on presenter.roomArrInfo and shows it on the view when it is
 * non-null. A null result still overwrites the stored value, and the message path leaves it
 * untouched.
 */
package com.cyveza.jiawawa.modle.presenter;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.RoomArrInfoEntity;

class RoomArrInfoSubscriber extends GenericObserver<RoomArrInfoEntity> {

    final CatchGameRoomPresenter presenter;

    RoomArrInfoSubscriber(CatchGameRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void handleData(RoomArrInfoEntity data) {
        presenter.roomArrInfo = data;
        if (presenter.roomArrInfo != null) {
            if (!presenter.isViewAttached()) {
                return;
            }

            presenter.getView().showRoomArrInfo(presenter.roomArrInfo);
        }
    }

    @Override
    protected void handleMessage(String message) {
    }
}
