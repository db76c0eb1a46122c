package com.cyveza.jiawawa.contract;

import android.widget.LinearLayout;

import com.cyveza.jiawawa.modle.entity.QueueOkInfoEntity;
import com.cyveza.jiawawa.modle.entity.RoomArrInfoEntity;
import com.cyveza.jiawawa.modle.entity.RoomInfoEntity;
import com.cyveza.jiawawa.modle.entity.TalkInfoEntity;

/**
 * View contract driven by RoomPlayView. There are three loading indicators, showLoading2,
 * hideLoading2 and showLoading3, and only the second kind has a hide call. showObject accepts any
 * type.
 */
public interface RoomGameView extends BaseView {

    void showRoomInfo(RoomInfoEntity entity);

    void showRoomArr(RoomArrInfoEntity entity);

    void showQueueOk(QueueOkInfoEntity entity);

    void setQueueCount(int count);

    void showTalk(TalkInfoEntity talkInfoEntity);

    void showRoomDetail(RoomInfoEntity roomInfoEntity);

    void showFinish();

    void showStart();

    void showMessage(String message);

    void showLoading2();

    void hideLoading2();

    LinearLayout[] getGameLayouts();

    void showObject(Object o);

    void showFailure(String message);

    void showRoomUpdate(String reason,RoomInfoEntity roomInfoEntity);

    void showLoading3();

    void showLost();

    void showNotice(String message);
}
