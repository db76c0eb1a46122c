/*
 * Declares the room list presenter: loading rooms for a room code and joining a goods room by id.
 */
package com.cyveza.jiawawa.contract;

import com.cyveza.jiawawa.modle.presenter.MvpPresenter;

/**
 * Presenter contract for RoomListView.
 */
public interface RoomListPresenter extends MvpPresenter<RoomListView> {

    void  joinGoodsRoom(String goodsId);

    void loadRooms(String roomCode);


}
