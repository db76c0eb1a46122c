/*
 * Handles the reply to a room-entry request made through RoomListAdapter. On data it builds an
 * intent for CyvezaPlayActivity carrying the from value and the room info, hides the adapter's
 * loading indicator and starts the activity. On a message it only hides the loading indicator, so
 * both outcomes clear it.
 */
package com.cyveza.jiawawa.adapter;

import android.content.Intent;
import android.os.Bundle;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.modle.entity.RoomInfoEntity;
import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.ui.activity.CyvezaPlayActivity;

class RoomEnterCallback extends GenericObserver<RoomInfoEntity> {
    final int from;
    final RoomListAdapter adapter;

    RoomEnterCallback(RoomListAdapter adapter, int from) {
        this.adapter = adapter;
        this.from = from;
    }

    @Override
    protected void handleData(RoomInfoEntity data) {
        Intent intent = new Intent(MainApplication.getInstance(), CyvezaPlayActivity.class);
        // The activity is started from the application context, which has no task, so
        // FLAG_ACTIVITY_NEW_TASK is required.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle extras = new Bundle();
        extras.putInt("from", from);
        extras.putParcelable("room_info", data);
        intent.putExtras(extras);
        adapter.hideLoading();
        MainApplication.getInstance().startActivity(intent);
    }

    @Override
    protected void handleMessage(String msg) {
        adapter.hideLoading();
    }
}
