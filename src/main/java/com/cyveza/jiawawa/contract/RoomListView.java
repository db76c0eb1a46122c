package com.cyveza.jiawawa.contract;

import com.cyveza.jiawawa.modle.entity.RoomListInfoEntity;

import java.util.List;

/**
 * View contract named by RoomListPresenter's MvpPresenter type parameter; it has no hide method.
 */
public interface RoomListView extends BaseView {

    void showRoomList(List<RoomListInfoEntity.RoomListBean> roomListInfoEntityList);

    void stopRefreshing();
}
