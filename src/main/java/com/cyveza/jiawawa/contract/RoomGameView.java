package com.cyveza.jiawawa.contract;

import android.widget.LinearLayout;

import com.cyveza.jiawawa.modle.entity.QueueOkInfoEntity;
import com.cyveza.jiawawa.modle.entity.RoomArrInfoEntity;
import com.cyveza.jiawawa.modle.entity.RoomInfoEntity;
import com.cyveza.jiawawa.modle.entity.TalkInfoEntity;

/**
 * View contract driven by RoomPlayPresenter. showFinish starts the wait for a game start and
 * showCatchResult ends it; showIdle (the wait for a catch result) and showCutLine have no hide
 * call. showQueueInfo accepts any type.
 */
public interface RoomGameView extends BaseView {

    void showRoomInfo(RoomInfoEntity entity);

    void showRoomArrInfo(RoomArrInfoEntity entity);

    void showQueueOk(QueueOkInfoEntity entity);

    void showCoins(int count);

    void showTalkInfo(TalkInfoEntity talkInfoEntity);

    void showRoomDetail(RoomInfoEntity roomInfoEntity);

    void showFinish();

    void showLeave();

    void showMessage(String message);

    void showIdle();

    void showCatchResult();

    LinearLayout[] getGameLayouts();

    void showQueueInfo(Object o);

    void showFailure(String message);

    void showRoomUpdate(String reason,RoomInfoEntity roomInfoEntity);

    void showCutLine();

    void showFailure();

    void showNotice(String message);

    void showError(String message);
}
