/*
 * Handles the queue status of the catch game. Queue index 0 sends the start-game pack from
 * buildInitPack over the socket, resets catchSent and statusReceived, and schedules the status
 * check. Any other index stores the queue info in both roomInfo and orderInfo and refreshes the
 * view.
 */
package com.cyveza.jiawawa.modle.presenter;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.QueueInfoEntity;
import com.cyveza.jiawawa.modle.manager.WebSocketManager;
import com.cyveza.jiawawa.utils.JsonUtils;
import com.cyveza.jiawawa.utils.LogUtils;

class QueueInfoSubscriber extends GenericObserver<QueueInfoEntity> {

    final CatchGameRoomPresenter presenter;

    QueueInfoSubscriber(CatchGameRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void handleData(QueueInfoEntity data) {
        if (data.getMyQueuingIndex() == 0) {
            // The start pack is sent before the view check, so the game start goes out even if the
            // view has detached.
            WebSocketManager.getInstance().send(JsonUtils.toJson(presenter.buildInitPack()));
            LogUtils.logDefault("发送开始游戏");
            if (!presenter.isViewAttached()) {
                return;
            }
            // Shows the orderInfo stored earlier; this response is not stored on the index-0 path.
            presenter.getView().showQueueInfo(presenter.orderInfo);
            // The flags are reset before scheduleStatusCheck, so the later check, such as
            // ReconnectRunnable reading statusReceived, sees this round's values.
            presenter.catchSent = false;
            presenter.statusReceived = false;
            presenter.scheduleStatusCheck();
        } else {
            // roomInfo and its nested room stat must already be loaded, because they are read here
            // without checks.
            presenter.roomInfo.getRoomInfo().getRoomStat().setQueueInfo(data);
            presenter.orderInfo = data;
            if (!presenter.isViewAttached()) {
                return;
            }
            presenter.getView().showCatchResult();
            presenter.getView().showQueueInfo(presenter.orderInfo);
        }
    }

    @Override
    protected void handleMessage(String message) {
    }
}
