/*
 * Receives a doll's room list and looks only at the first room. If that room exists and its status
 * is not -1, a machine request for its id runs on an IO thread, and the reply goes to
 * PlayRoomCallback on the main thread.
 */
package com.cyveza.jiawawa.utils;

import android.widget.Toast;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.RoomListInfoEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.net.GenericObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Enters the first room of a doll, or tells that no room is free.
 */
class DollRoomCallback extends GenericObserver<RoomListInfoEntity> {

    @Override
    protected void handleData(RoomListInfoEntity listInfoEntity) {
        // The order of the checks matters: the null and empty checks guard the get(0) calls that
        // follow them.
        if (listInfoEntity == null || listInfoEntity.getRoomList().size() == 0
                || listInfoEntity.getRoomList().get(0).getRoomStat().getStatus() == -1) {
            Toast.makeText(MainApplication.getInstance(), R.string.no_more_room_tips, Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.getInstance().create(ApiService.class).getRoomMachine(UserManager.getInstance().getAppToken(),
                listInfoEntity.getRoomList().get(0).getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlayRoomCallback());
    }

    /**
     * Error messages are ignored, so a failed lookup shows nothing.
     */
    @Override
    protected void handleMessage(String msg) {
    }
}
