/*
 * Observer for a room-info request: when data arrives it opens the play screen with the room as a
 * Parcelable extra and "from" set to 1, and it ignores a message result.
 */
package com.cyveza.jiawawa.utils;

import android.content.Intent;
import android.os.Bundle;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.modle.entity.RoomInfoEntity;
import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.ui.activity.CyvezaPlayActivity;

/**
 * Opens the play screen once the room info arrives.
 */
class PlayRoomCallback extends GenericObserver<RoomInfoEntity> {

    @Override
    protected void handleData(RoomInfoEntity data) {
        Intent intent = new Intent(MainApplication.getInstance(), CyvezaPlayActivity.class);
        // The start is made from the application context rather than an activity, and Android
        // requires NEW_TASK for that.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle extras = new Bundle();
        extras.putInt("from", 1);
        extras.putParcelable("room_info", data);
        intent.putExtras(extras);
        MainApplication.getInstance().startActivity(intent);
    }

    @Override
    protected void handleMessage(String msg) {
    }
}
